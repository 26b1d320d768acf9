package com.elbebex.tools.clean.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShortcutDispatchActivityTest {

    private static ShortcutDispatchActivity start(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortcutDispatchActivity.class)
                .putExtras(extras);
        return Robolectric.buildActivity(ShortcutDispatchActivity.class, intent).create().get();
    }

    @Test
    public void aPinnedShortcutOpensItsSchemeInThisApp() {
        String scheme = "wkcleanc://com.elbebex.tools.clean.main.CleanMainActivity/clean";
        ShortcutDispatchActivity activity = start(new Intent()
                .putExtra("dynId", "7").putExtra("title", "清理").putExtra("scheme", scheme));

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(scheme, opened.getDataString());
        assertEquals(activity.getPackageName(), opened.getPackage());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aShortcutWhoseSchemeNothingHandlesOnlyFinishes() {
        ShortcutDispatchActivity activity = start(new Intent()
                .putExtra("dynId", "8").putExtra("scheme", "nothing://here"));

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEventLinkOpensItsJumpUri() {
        ShortcutDispatchActivity activity = start(new Intent().putExtra("from", "evt_uri")
                .putExtra("evt", "cl_push_click").putExtra("jump_uri", "wifi.intent.action.clean"));

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("wifi.intent.action.clean", opened.getAction());
        assertEquals(activity.getPackageName(), opened.getPackage());
        assertTrue(activity.isFinishing());
    }
}
