package app.localpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.ralvetix.push.config.LocalPushConfigV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.ConfigManager;

@RunWith(RobolectricTestRunner.class)
public class LocalPushManagerTest {
    @Test
    public void picksUnshownContentAndStopsAfterTheDailyClicks() throws InterruptedException {
        ConfigManager configs = ConfigManager.getInstance(RuntimeEnvironment.getApplication());
        configs.register("local_push_config", LocalPushConfigV2.class);
        configs.update("local_push_config", "{\"enabled\":true,\"pushEnabled\":true,\"sendNow\":true,"
                + "\"intervalHours\":0,\"timeSlot\":2,\"expireMs\":0,\"contentList\":["
                + "{\"type\":1,\"description\":\"clean\",\"buttonText\":\"Clean\"},{\"type\":2,\"description\":\"boost\",\"buttonText\":\"Boost\"}]}");
        LocalPushManager push = LocalPushManager.INSTANCE;
        assertNull(push.pickPushConfig());

        configs.update("taichi_V1_LSKEY_105929", "B");
        assertNotNull(push.pickPushConfig());
        push.cancelSerialPush("boost", 2);
        push.sendSerialPush("clean", 1);
        Thread.sleep(5);
        assertEquals("boost", push.pickPushConfig().getDescription());

        push.cancelSerialPush("boost", 2);
        Thread.sleep(5);
        assertNull(push.pickPushConfig());
    }
}
