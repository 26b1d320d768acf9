package com.elbebex.tools.clean.main.cleanhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elbebex.tools.clean.main.CleanMainActivity;
import com.webcamx666.clean.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.ConfigManager;
import delegate.AppDelegate;
import events.TaskEvent;
import prefs.PrefStore;

/** The older Clean tab, where the tab config names it: the one-key circle and the six tool cards. */
@RunWith(RobolectricTestRunner.class)
public class CleanHomeFragmentTest {

    @Test
    public void itsCleanButtonAndCleanCardOpenTheCleanAndAFinishedJobRedrawsTheCards() {
        Application app = RuntimeEnvironment.getApplication();
        AppDelegate.getInstance().onPrivacyAgreed(true);
        ConfigManager.getInstance(app).update("tab_setting", "{\"tabs\":[{\"ftTag\":\"Clean\","
                + "\"ftClass\":\"com.elbebex.tools.clean.main.cleanhome.CleanHomeFragment\"},{\"ftTag\":\"Connect\","
                + "\"ftClass\":\"com.elbebex.tools.clean.main.set.MineFragment\"}]}");
        CleanMainActivity home = Robolectric.buildActivity(CleanMainActivity.class,
                new Intent("wifi.intent.action.APP_CLEAN_ENTRY").setPackage(app.getPackageName())).setup().get();
        assertFalse("no Connect tab from API 29 on", home.hasTab("Connect"));
        Fragment clean = home.getFragmentManager().findFragmentByTag("Clean");
        View root = clean.getView();

        root.findViewById(R.id.tv_controller_btn).performClick();
        assertEquals("wifi.intent.action.clean", shadowOf(home).getNextStartedActivity().getAction());
        View cleanCard = root.findViewById(R.id.cardFive1);
        cleanCard.performClick();
        assertEquals("wifi.intent.action.clean", shadowOf(home).getNextStartedActivity().getAction());
        root.findViewById(R.id.cardFive2).performClick();
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        TextView speedUp = root.findViewById(R.id.cardFive2).findViewById(R.id.one_tv_content);
        assertEquals(home.getString(R.string.home_access_warning), speedUp.getText().toString());
        PrefStore.putLong("access_anim_show_time", System.currentTimeMillis());
        EventBus.getDefault().post(new TaskEvent(1000));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(home.getString(R.string.home_access_normal), speedUp.getText().toString());

        // The view is rebuilt (detach, attach): a job finishing in between, or after, still redraws safely.
        home.getFragmentManager().beginTransaction().detach(clean).commitNow();
        EventBus.getDefault().post(new TaskEvent(1000));
        shadowOf(Looper.getMainLooper()).idle();
        home.getFragmentManager().beginTransaction().attach(clean).commitNow();
        EventBus.getDefault().post(new TaskEvent(1000));
        shadowOf(Looper.getMainLooper()).idle();
        speedUp = clean.getView().findViewById(R.id.cardFive2).findViewById(R.id.one_tv_content);
        assertEquals(home.getString(R.string.home_access_normal), speedUp.getText().toString());
    }
}
