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
