package com.zenvirel.accelerator.module.notify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.zenvirel.accelerator.GameAccActivity;
import com.zenvirel.accelerator.acc.GameAccDetailActivity;
import com.zenvirel.accelerator.mian.entity.GameListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationReceiverTest {

    @Test
    public void theNotificationOpensTheGamesBoostOverTheBoosterHome() {
        Application app = RuntimeEnvironment.getApplication();
        GameListItem game = new GameListItem();
        game.setPackageName("com.tencent.tmgp.sgame");
        app.sendBroadcast(new Intent("wifi.intent.action.GAME_ACC_NOTIFICATION_OPEN_APP_DETAIL")
                .setPackage(app.getPackageName())
                .putExtra("source", "push")
                .putExtra("app_info_param", game));
        shadowOf(Looper.getMainLooper()).idle();

        // Started together as one stack: the detail page over the booster's home.
        Intent detail = shadowOf(app).getNextStartedActivity();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(GameAccActivity.class.getName(),
                app.getPackageManager().resolveActivity(home, 0).activityInfo.name);
        assertEquals(GameAccDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("push", detail.getStringExtra("source"));
        assertEquals("com.tencent.tmgp.sgame",
                ((GameListItem) detail.getSerializableExtra("app_info_param")).getPackageName());
    }
}
