package app.fullscreenad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.elbebex.ad.widget.AdContainerFrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import delegate.AppDelegate;

@RunWith(RobolectricTestRunner.class)
public class FullScreenAdControllerTest {
    private Activity activity;

    @Before
    public void setUp() {
        AppDelegate.getInstance().onPrivacyAgreed(true);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }


    @Test
    public void theMineTabShowsAFeedAdInItsContainer() {
        FullScreenAdController controller = new FullScreenAdController(SceneTripleProvider.forScene("TAB_MINE"));
        AdContainerFrameLayout container = new AdContainerFrameLayout(activity);
        controller.attachContainer(container);
        assertEquals(View.GONE, container.getVisibility());
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void theNetSpeedUpScreenShowsAFullScreenAdAfterTheDelayOnce() {
        FullScreenAdController controller = new FullScreenAdController(SceneTripleProvider.forScene("NET_ACCESS"));
        controller.resume(activity);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(controller.getAdShown());
        ShadowDialog.getLatestDialog().dismiss();
        controller.pause();
        controller.resume(activity);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
