package app.fullscreenad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.elbebex.tools.clean.main.CleanMainActivity;
import com.elbebex.wifitools.netacc.NetAccActivity;
import com.webcamx666.clean.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import delegate.AppDelegate;

/** The full-screen and container ads of the screens that have one, opened as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenAdControllerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppDelegate.getInstance().onPrivacyAgreed(true);
    }

    private Intent resolved(String action) {
        Intent intent = new Intent(action).setPackage(app.getPackageName());
        return intent.setComponent(new ComponentName(app, app.getPackageManager().resolveActivity(intent, 0).activityInfo.name));
    }

    @Test
    public void theMineTabShowsAFeedAdInItsContainer() throws InterruptedException {
        CleanMainActivity home = Robolectric.buildActivity(CleanMainActivity.class, resolved("wifi.intent.action.APP_CLEAN_ENTRY")).setup().get();
        home.getTabBar().getChildAt(home.getTabIndex("Mine")).performClick();
        ViewGroup container = null;
        for (int i = 0; i < 300 && (container == null || container.getChildCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            View page = home.getSupportFragmentManager().findFragmentByTag("Mine").getView();
            container = page == null ? null : page.findViewById(R.id.adBottomContainer);
        }
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void theNetSpeedUpScreenShowsAFullScreenAdAfterTheDelayOnce() {
        ActivityController<NetAccActivity> screen = Robolectric.buildActivity(NetAccActivity.class, resolved("wifi.intent.action.NETACC_MAIN")).setup();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(screen.get().accessTracker.getAdShown());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        ShadowDialog.getLatestDialog().dismiss();

        screen.pause().resume();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void leavingTheNetSpeedUpScreenBeforeTheDelayHoldsTheAdUntilTheScreenComesBack() {
        ActivityController<NetAccActivity> screen = Robolectric.buildActivity(NetAccActivity.class, resolved("wifi.intent.action.NETACC_MAIN")).setup();
        screen.pause();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        screen.resume();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
