package com.elbebex.tools.clean.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.AppContextHolder;
import delegate.AppDelegate;
import prefs.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class CleanAloneAppTest {

    @Test
    public void onceTheDeviceGetsItsDhidTheFirstDayUserIsLabelledNew() throws InterruptedException {
        AppDelegate.getInstance().onPrivacyAgreed(true);
        // A benefit request asks for the dhid; the first one made is announced (158034001).
        AppContextHolder.getAccount().requestDhid("benefit", false);
        for (int i = 0; i < 300 && PrefStore.getString("user_label", "label", "").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("new", PrefStore.getString("user_label", "label", ""));
    }
}
