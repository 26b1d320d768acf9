package app.taichi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.TaiChiStringUtil;
import app.util.TaiChiUtil;
import config.ConfigManager;

@RunWith(RobolectricTestRunner.class)
public class TaiChiSwitchTest {
    @Test
    public void theRemoteConfigPutsTheDeviceInAGroup() {
        assertFalse(TaiChiSwitch.isLsOpen());
        assertEquals("A", TaiChiUtil.getString("V1_LSOPEN_85543", "A"));

        ConfigManager.getInstance(RuntimeEnvironment.getApplication()).update("taichi_V1_LSOPEN_85543", "B");

        assertTrue(TaiChiSwitch.isLsOpen());
        assertTrue(TaiChiStringUtil.isValueEqual("V1_LSOPEN_85543", "A", "B"));
        assertFalse(TaiChiUtil.isEmptyValue("V1_LSOPEN_85543"));
    }
}
