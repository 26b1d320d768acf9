package app.outpop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.elbebex.tools.clean.R;
import com.ralvetix.config.CleanConfig;
import com.ralvetix.outpop.OutCleanPopActivity;
import com.ralvetix.outpop.OutInstallPopActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import config.ConfigManager;
import delegate.AppDelegate;
import settings.DynamicPrefs;

/** The out-of-app pop-ups under OutPopManager's local rules, triggered by the device's events. */
@RunWith(RobolectricTestRunner.class)
public class OutPopTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        DynamicPrefs.setAgreementPending(app, false);
        AppDelegate.getInstance().onPrivacyAgreed(true);
        ConfigManager.getInstance(app).update("clean", "{\"clean_out_push\":{\"switch\":1,\"day_max_times\":3,"
                + "\"day_min_interval\":30},\"install_out_pop\":{\"switch\":1,\"day_max_times\":3,\"day_min_interval\":0}}");
    }

    private Intent after(Intent event) throws InterruptedException {
        app.sendBroadcast(event);
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            Thread.sleep(100);
        }
        return shadowOf(app).getNextStartedActivity();
    }

    private static Intent homeKey() {
        return new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey");
    }

    @Test
    public void theHomeKeyInTheBackgroundShowsTheCleanPopUpNotAgainWithinTheMinimumInterval() throws Exception {
        Intent pop = after(homeKey());
        assertEquals(OutCleanPopActivity.class.getName(), pop.getComponent().getClassName());
        assertEquals("home", pop.getStringExtra("scene"));

        ActivityController<OutCleanPopActivity> shown = Robolectric.buildActivity(OutCleanPopActivity.class, pop).setup();
        assertEquals(app.getString(R.string.wifitools_clean_out_clean_content),
                ((TextView) shown.get().findViewById(R.id.tv_install_content)).getText().toString());
        shown.get().findViewById(R.id.tv_pop_enter).performClick();
        assertEquals("wifi.intent.action.APP_CLEAN_ENTRY", shadowOf(shown.get()).getNextStartedActivity().getAction());
        shown.pause().stop().destroy();

        assertNull(after(homeKey()));
    }

    @Test
    public void anAppRemovedInTheBackgroundShowsTheUninstallPopUpWithItsName() throws Exception {
        Intent removed = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.tencent.mm"));
        Intent pop = after(removed);
        assertEquals(OutInstallPopActivity.class.getName(), pop.getComponent().getClassName());

        OutInstallPopActivity shown = Robolectric.buildActivity(OutInstallPopActivity.class, pop).setup().get();
        for (int i = 0; i < 100 && shown.contentText.getText().toString().indexOf("微信") < 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("微信已卸载，发现残留文件，建议清理", shown.contentText.getText().toString());
    }

    @Test
    public void theInstallPopUpSwitchedOffInAConfigWithoutTheCleanPushShowsNothing() throws Exception {
        ConfigManager.getInstance(app).getConfig(CleanConfig.class);
        ConfigManager.getInstance(app).update("clean", "{\"install_out_pop\":{\"switch\":0}}");
        assertNull(after(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.tencent.mm"))));
    }

    /** An app installed in the background: its name and package size, and the clean button opens the home's clean entry. */
    @Test
    public void anAppInstalledInTheBackgroundShowsItsPackageSizeAndTheButtonOpensTheClean() throws Exception {
        File apk = new File(app.getFilesDir(), "game.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[3 * 1024]);
        }
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        game.applicationInfo.sourceDir = apk.getPath();
        game.applicationInfo.nonLocalizedLabel = "Game";
        shadowOf(app.getPackageManager()).installPackage(game);

        Intent pop = after(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")).putExtra(Intent.EXTRA_UID, 10123));
        OutInstallPopActivity shown = Robolectric.buildActivity(OutInstallPopActivity.class, pop).setup().get();
        for (int i = 0; i < 100 && shown.contentText.getText().toString().indexOf("Game") < 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Game安装完成，安装包占用3.0KB空间，建议清理", shown.contentText.getText().toString());
        shown.enterButton.performClick();
        Intent clean = shadowOf(shown).getNextStartedActivity();
        assertEquals("wifi.intent.action.APP_CLEAN_ENTRY", clean.getAction());
        assertEquals("1021", clean.getStringExtra("openstyle"));
    }

    /** The clean button opens the clean itself: leaving the pop-up then posts no clean push. */
    @Test
    public void theCleanButtonOfThePopUpLeavesNoCleanPushBehind() throws Exception {
        ConfigManager.getInstance(app).update("taichi_V1_LSKEY_103452", "B");
        Intent pop = after(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.tencent.mm")));
        ActivityController<OutInstallPopActivity> shown = Robolectric.buildActivity(OutInstallPopActivity.class, pop).setup();
        shown.get().enterButton.performClick();
        shown.pause().stop();
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    /** A push lives pop_push_change_maxdur hours (0 here): the alarm PushNotifier sets takes it down then. */
    @Test
    public void aDismissedInstallPopUpBecomesACleanPushThatItsAlarmTakesDown() throws Exception {
        ConfigManager.getInstance(app).update("taichi_V1_LSKEY_103452", "B");
        ConfigManager.getInstance(app).update("local_notification", "{\"pop_push_change_maxdur\":0}");
        Intent pop = after(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.tencent.mm")));
        Robolectric.buildActivity(OutInstallPopActivity.class, pop).setup().get().onBackPressed();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).size());

        Thread.sleep(5);
        shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(notifications).isChannelDeleted("clean"));
    }

    /** The clean pop-up switched off: the home key posts the local push instead, its tap carrying the push's action on. */
    @Test
    public void withTheCleanPopUpOffTheHomeKeyPostsTheLocalPush() throws Exception {
        ConfigManager configs = ConfigManager.getInstance(app);
        configs.update("clean", "{\"clean_out_push\":{\"switch\":0}}");
        configs.update("taichi_V1_LSKEY_105929", "B");
        // The day's count of pushes lives in LocalPushManager for the process: the limit is above earlier tests' pushes.
        configs.update("local_push_config", "{\"enabled\":true,\"pushEnabled\":true,\"sendNow\":true,\"timeSlot\":9,"
                + "\"contentList\":[{\"type\":2,\"description\":\"7\",\"title\":\"Speed up\",\"imageUrl\":\"wifi.intent.action.NETACC_MAIN\"}]}");
        assertNull(after(homeKey()));

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The push is posted from the background thread.
        for (int i = 0; i < 100 && shadowOf(notifications).getNotification(7) == null; i++) {
            Thread.sleep(20);
        }
        Notification push = shadowOf(notifications).getNotification(7);
        assertEquals("Speed up", push.extras.getString(Notification.EXTRA_TITLE));
        Intent open = shadowOf(push.contentIntent).getSavedIntent();
        assertEquals("wifi.intent.action.SHORTCUT", open.getAction());
        assertEquals("wifi.intent.action.NETACC_MAIN", open.getStringExtra("action"));
        assertEquals("com.elbebex.tools.clean.main.ShortcutDispatchActivity",
                app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
    }
}
