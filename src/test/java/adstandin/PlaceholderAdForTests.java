package adstandin;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Test-only: plays the placeholder reward video that the ad stand-ins show (PlaceholderAd) and
 * presses its close button, running the main looper meanwhile as the app would.
 */
public final class PlaceholderAdForTests {

    private PlaceholderAdForTests() {
    }

    /** Lets the video that is showing play to its end. */
    public static void playToTheEnd() {
        ShadowLooper.idleMainLooper(PlaceholderAd.VIDEO_MS + 1000, TimeUnit.MILLISECONDS);
    }

    /** Presses the ad's close button ("关闭"). */
    public static void close(Dialog ad) {
        findText((ViewGroup) ad.getWindow().getDecorView(), "关闭").performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Watches the video to its end, then closes it. */
    public static void watchToTheEnd(Dialog ad) {
        playToTheEnd();
        close(ad);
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
}
