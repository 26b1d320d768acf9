package app.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.elbebex.tools.clean.main.CleanMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.ConfigManager;
import delegate.AppDelegate;

/** The tab badges of the home screen as the tab config sets them and BadgeReporter times them. */
@RunWith(RobolectricTestRunner.class)
public class BadgeReporterTest {

    @Test
    public void aStaticBadgeShowsUntilItsTabIsOpenedThenNotAgainWithinItsInterval() {
        AppDelegate.getInstance().onPrivacyAgreed(true);
        ConfigManager.getInstance(RuntimeEnvironment.getApplication()).update("tab_setting", "{\"tabs\":["
                + "{\"ftTag\":\"Clean\",\"ftClass\":\"com.elbebex.tools.clean.main.cleanhome.CleanFoldHomeFragment\"},"
                + "{\"ftTag\":\"Mine\",\"ftClass\":\"com.elbebex.tools.clean.main.set.MineFragment\","
                + "\"badgeNum\":-1,\"badgeExpires\":24}]}");
        Intent entry = new Intent("wifi.intent.action.APP_CLEAN_ENTRY")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        CleanMainActivity activity = Robolectric.buildActivity(CleanMainActivity.class, entry).setup().get();
        assertEquals("a dot", 1, activity.getTabByTag("Mine").getBadgeType());

        activity.getTabBar().getChildAt(activity.getTabIndex("Mine")).performClick();
        assertEquals(0, activity.getTabByTag("Mine").getBadgeType());
        shadowOf(Looper.getMainLooper()).idle();
        activity = Robolectric.buildActivity(CleanMainActivity.class, entry).setup().get();
        assertEquals(0, activity.getTabByTag("Mine").getBadgeType());
    }
}
