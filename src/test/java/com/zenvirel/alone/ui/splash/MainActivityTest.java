package com.zenvirel.alone.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.webcamx666.clean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import config.ConfigManager;

import settings.DynamicPrefs;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle(0);
    }

    @Test
    public void firstStartShowsTheAgreementThenTheSplashAdThenHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.cn_agree_title),
                ((TextView) dialog.findViewById(R.id.tv_agree_title)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(dialog, R.id.tv_cn_agree);
        assertTrue(DynamicPrefs.isAgreementConfirmed());
        idle(100);
        ViewGroup container = activity.findViewById(R.id.container);
        assertEquals("the splash ad is up", 1, container.getChildCount());
        assertNull(shadowOf(activity).getNextStartedActivity());

        idle(10_000);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals("wifi.intent.action.APP_CLEAN_ENTRY", home.getAction());
        assertEquals("icon", home.getStringExtra("source"));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), home.getPackage());
    }

    @Test
    public void theConfigTurnsOnTheLoadingBarThatRunsUntilTheAdIsUp() {
        ConfigManager.getInstance(RuntimeEnvironment.getApplication()).update("splash_sdkAd",
                "{\"cold_loading_switch\":1,\"resptime_whole\":3000,\"loading_word_1\":\"w1\","
                        + "\"loading_word_2\":\"w2\",\"loading_word_3\":\"w3\"}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cn_agree).performClick();
        assertEquals(View.VISIBLE, activity.loadingView.getVisibility());

        // The bar's spin runs frames, which move the clock on until the ad is up and hides the bar.
        idle(0);
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.container)).getChildCount());
        assertEquals(View.INVISIBLE, activity.loadingView.getVisibility());
        assertTrue(Arrays.asList("w1", "w2", "w3").contains(activity.loadingView.titleView.getText().toString()));
        idle(10_000);
        assertEquals("wifi.intent.action.APP_CLEAN_ENTRY", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void aSecondStartGoesStraightOn() {
        DynamicPrefs.setAgreementPending(RuntimeEnvironment.getApplication(), false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        idle(10_000);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertNotNull(home);
        assertEquals("wifi.intent.action.APP_CLEAN_ENTRY", home.getAction());
    }

    @Test
    public void refusingTwiceFinishesWithoutStoringAnything() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog, R.id.tv_cn_dis_agree);
        assertEquals(activity.getString(R.string.cn_retain01_title),
                ((TextView) dialog.findViewById(R.id.tv_agree_title)).getText().toString());
        assertFalse(activity.isFinishing());
        click(dialog, R.id.tv_cn_dis_agree);
        assertEquals(activity.getString(R.string.cn_retain02_title),
                ((TextView) dialog.findViewById(R.id.tv_agree_title)).getText().toString());
        click(dialog, R.id.tv_cn_dis_agree);
        assertTrue(activity.isFinishing());
        assertFalse(DynamicPrefs.isAgreementConfirmed());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
