package reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


import delegate.AppDelegate;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class RewardAdLoaderTest {
    private Activity activity;
    private final Boolean[] result = {null};

    @Before
    public void setUp() {
        AppDelegate.getInstance().onPrivacyAgreed(true);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }


    private void load() {
        RewardAdLoader.INSTANCE.loadAd(activity, rewarded -> {
            result[0] = rewarded;
            return Unit.INSTANCE;
        });
        ShadowLooper.idleMainLooper();
    }

    private static void clickClose(Dialog dialog) {
        findText((ViewGroup) dialog.getWindow().getDecorView(), "关闭").performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View findText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = findText((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void watchingTheGameRewardVideoToTheEndEarnsTheReward() {
        load();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotNull(ad);
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(result[0]);
        clickClose(ad);
        assertEquals(Boolean.TRUE, result[0]);
    }

    @Test
    public void closingTheVideoBeforeItEndsEarnsNoReward() {
        load();
        clickClose(ShadowDialog.getLatestDialog());
        assertEquals(Boolean.FALSE, result[0]);
    }
}
