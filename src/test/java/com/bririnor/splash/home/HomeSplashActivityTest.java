package com.bririnor.splash.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.webcamx666.clean.R;
import com.zenvirel.alone.ui.splash.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import ads.callback.CallbackHolder;
import config.ConfigManager;

@RunWith(RobolectricTestRunner.class)
public class HomeSplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The user agrees on the launcher, its cold splash runs and jumps home; the home screen is up. */
    private ActivityController<Activity> coldStart() {
        ActivityController<MainActivity> splash = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cn_agree).performClick();
        idle(10_000);
        ActivityController<Activity> home = Robolectric.buildActivity(Activity.class).setup();
        splash.pause().stop().destroy();
        shadowOf(app).clearNextStartedActivities();
        return home;
    }

    private Intent leaveAndComeBack(ActivityController<Activity> home) {
        home.pause().stop();
        home.restart().start().resume();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void comingBackShowsTheSplashAdThenHandsOnToTheHomeScreen() {
        ActivityController<Activity> home = coldStart();
        boolean[] hotLaunch = {false};
        CallbackHolder.setCallback(() -> hotLaunch[0] = true);

        Intent next = leaveAndComeBack(home);
        assertEquals(HomeSplashActivity.class.getName(), next.getComponent().getClassName());

        HomeSplashActivity hotSplash = Robolectric.buildActivity(HomeSplashActivity.class, next).setup().get();
        idle(100);
        assertEquals("the splash ad is up", 1, hotSplash.container.getChildCount());
        idle(10_000);
        assertTrue(hotSplash.isFinishing());
        assertTrue(hotLaunch[0]);
        CallbackHolder.clearCallback();
    }

    @Test
    public void theConfigsHotSwitchRunsTheLoadingBarUntilTheAdIsUp() {
        ActivityController<Activity> home = coldStart();
        ConfigManager.getInstance(app).update("splash_sdkAd", "{\"hot_loading_switch\":1,\"resptime_whole\":3000}");
        Intent next = leaveAndComeBack(home);

        ActivityController<HomeSplashActivity> hot = Robolectric.buildActivity(HomeSplashActivity.class, next).create();
        HomeSplashActivity hotSplash = hot.get();
        assertEquals(View.VISIBLE, hotSplash.loadingView.getVisibility());
        // The bar's spin runs frames, which move the clock on until the ad is up and hides the bar.
        hot.start().resume().visible();
        idle(0);
        assertEquals(1, hotSplash.container.getChildCount());
        assertEquals(View.INVISIBLE, hotSplash.loadingView.getVisibility());
        idle(10_000);
        assertTrue(hotSplash.isFinishing());
    }

    @Test
    public void noHotSplashWithinTheConfiguredIntervalNorBeforeTheColdSplash() {
        ActivityController<Activity> before = Robolectric.buildActivity(Activity.class).setup();
        assertNull(leaveAndComeBack(before));

        ActivityController<Activity> home = coldStart();
        ConfigManager.getInstance(app).update("splash_sdkAd", "{\"show_fretime\":60000}");
        assertNull(leaveAndComeBack(home));
    }
}
