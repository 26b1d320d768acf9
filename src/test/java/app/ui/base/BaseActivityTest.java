package app.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;
import android.view.View;

import com.melrara.browser.base.ui.BaseFragment;
import com.webcamx666.clean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /** A browser screen, as the browser's activities are. */
    public static class Page extends BaseActivity {
        @Override
        public int getLayoutId() {
            return R.layout.fragment_examination;
        }

        @Override
        public void initViews(View rootView) {
        }
    }

    public static class Part extends BaseFragment {
        @Override
        public int getLayoutId() {
            return R.layout.fragment_examination;
        }

        @Override
        public void initView(View view) {
        }
    }

    @Test
    public void aBrowserScreenIsChinese360DpWidePortraitOnTheBusAndStacksItsFragments() {
        ActivityController<Page> controller = Robolectric.buildActivity(Page.class).setup();
        Page page = controller.get();
        assertEquals(Locale.SIMPLIFIED_CHINESE, page.getResources().getConfiguration().getLocales().get(0));
        DisplayMetrics metrics = page.getResources().getDisplayMetrics();
        assertEquals(360f, metrics.widthPixels / metrics.density, 0.5f);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.getRequestedOrientation());
        assertTrue(EventBus.getDefault().isRegistered(page));

        Part first = new Part();
        Part second = new Part();
        page.showFragment(android.R.id.content, first, "first");
        page.getSupportFragmentManager().executePendingTransactions();
        assertSame(first, page.getTopFragment());
        page.showFragment(android.R.id.content, second, "second");
        page.getSupportFragmentManager().executePendingTransactions();
        assertSame(second, page.getTopFragment());
        page.getSupportFragmentManager().popBackStackImmediate();
        assertSame(first, page.getTopFragment());

        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(page));
    }
}
