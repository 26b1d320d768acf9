package com.zenvirel.accelerator.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.events;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.elbebex.widget.SwitchButton;
import com.zenvirel.accelerator.R;
import com.zenvirel.accelerator.module.setting.ui.ExperienceOptActivity;

import org.junit.Before;
import org.junit.Test;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import game.acc.settings.GameAccSettings;

@RunWith(RobolectricTestRunner.class)
public class GameAccSettingActivityTest {

    /** The app remembers its last tap in a static field, which a new test's clock must not meet. */
    @Before
    public void forgetTheLastTap() throws ReflectiveOperationException {
        Field last = viewutil.ViewUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    private static GameAccSettingActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("wifi.intent.action.GAME_ACC_SETTING").setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        intent.setComponent(new ComponentName(app, info.activityInfo.name));
        return Robolectric.buildActivity(GameAccSettingActivity.class, intent).setup().get();
    }

    private static String text(GameAccSettingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps closer together than a second are taken as one. */
    private static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static DialogFragment openNetModeDialog(GameAccSettingActivity activity) {
        pause();
        activity.findViewById(R.id.acc_act_setting_net_speed_rl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("acc_net_speed");
    }

    @Test
    public void theSmartNetModeIsChosenAfterAVisitToTheWifiSettings() {
        GameAccSettingActivity activity = open();
        assertEquals("普通模式", text(activity, R.id.acc_act_setting_net_speed_item_title));

        // The first time, the smart row leads to the system's Wi-Fi settings.
        DialogFragment dialog = openNetModeDialog(activity);
        pause();
        dialog.getView().findViewById(R.id.acc_net_speed_model_dialog_rl_smart).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(0, GameAccSettings.INSTANCE.getNetSpeedModel());

        dialog = openNetModeDialog(activity);
        dialog.getView().findViewById(R.id.acc_net_speed_model_dialog_rl_smart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, GameAccSettings.INSTANCE.getNetSpeedModel());
        assertEquals("已切换为智能双通道", ShadowToast.getTextOfLatestToast());
        assertEquals("智能双通道", text(activity, R.id.acc_act_setting_net_speed_item_title));
    }

    @Test
    public void theShowEventCarriesTheSourceThePageWasOpenedFrom() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameAccSettingActivity.class);
        Robolectric.buildActivity(GameAccSettingActivity.class, intent.putExtra("source", "boost")).setup();
        assertEquals(1, events("gb_setting_show", "\"source\":\"boost\""));
    }

    @Test
    public void experienceOptionsAreStoredAndCountedOnTheSettingsPage() {
        GameAccSettingActivity activity = open();
        pause();
        activity.findViewById(R.id.acc_act_setting_incoming_experience_opt_rl).performClick();
        Intent sub = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExperienceOptActivity.class.getName(), sub.getComponent().getClassName());

        ExperienceOptActivity options = Robolectric.buildActivity(ExperienceOptActivity.class, sub).setup().get();
        options.findViewById(R.id.acc_act_experience_opt_close_three_fingers_rl).performClick();
        options.findViewById(R.id.acc_act_experience_opt_disable_ai_notify_rl).performClick();
        assertTrue(((SwitchButton) options.findViewById(R.id.acc_act_experience_opt_disable_ai_notify_switch)).isChecked());
        assertTrue(GameAccSettings.INSTANCE.getCloseThreeFingers());
        assertTrue(GameAccSettings.INSTANCE.getDisableAiNotify());

        GameAccSettingActivity again = open();
        assertEquals("已开启2项", text(again, R.id.acc_act_setting_incoming_experience_opt_item_status));
    }

    @Test
    public void closingAutoBrightnessTurnsTheScreensAutoBrightnessOff() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        ExperienceOptActivity options = Robolectric.buildActivity(ExperienceOptActivity.class).setup().get();
        options.findViewById(R.id.acc_act_experience_opt_close_auto_light_rl).performClick();
        assertTrue(GameAccSettings.INSTANCE.getCloseAutoLight());
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL,
                Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, -1));
    }
}
