package com.elbebex.tools.clean.main.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.webcamx666.clean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import delegate.AppDelegate;

@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {

    @Test
    public void outsideTheTabHostTheMinePageShowsABackArrowThatLeaves() {
        AppDelegate.getInstance().onPrivacyAgreed(true);
        MineActivity activity = Robolectric.buildActivity(MineActivity.class).setup().get();

        View back = activity.findViewById(R.id.iv_back);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(activity.isFinishing());
    }
}
