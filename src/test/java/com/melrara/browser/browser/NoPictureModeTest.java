package com.melrara.browser.browser;

import static com.melrara.browser.BrowserTestPages.dialog;
import static com.melrara.browser.BrowserTestPages.kernel;
import static com.melrara.browser.BrowserTestPages.openPage;
import static com.melrara.browser.BrowserTestPages.settle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebSettings;

import com.melrara.browser.R;
import com.melrara.browser.browser.tools.MenuToolsPopupLikeQDialog;
import com.melrara.browser.dialog.MenuNoImageSelectorDialog;
import com.melrara.browser.dialog.MenuPopupLikeQDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.settings2.AppSettings;

/** The tools' no-picture mode (CommonUtils.isChinaRegion decides what the page kernel blocks). */
@RunWith(RobolectricTestRunner.class)
public class NoPictureModeTest {

    private static void choose(BrowserActivity browser, int option) {
        browser.bottomBarFragment.getView().findViewById(R.id.rl_bottom_bar_menu).performClick();
        android.widget.GridView grid = dialog(browser, MenuPopupLikeQDialog.class).gridView;
        grid.performItemClick(grid, 3, 3);
        dialog(browser, MenuToolsPopupLikeQDialog.class).toggleNoImage();
        dialog(browser, MenuNoImageSelectorDialog.class).getView().findViewById(option).performClick();
        settle();
    }

    @Test
    public void pagesShowPicturesUntilNoPicturesIsChosenAndOnWifiOnlyModeOnWifi() {
        BrowserActivity browser = openPage("https://news.example/", "News");
        WebSettings page = kernel(browser).getSettings();
        assertFalse(page.getBlockNetworkImage());

        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        choose(browser, R.id.tv_imagemode_wifi);
        assertFalse(kernel(browser).getSettings().getBlockNetworkImage());
        AppSettings.getInstance().setBlockImages(0);
        choose(browser, R.id.tv_imagemode_disable);
        assertTrue(kernel(browser).getSettings().getBlockNetworkImage());
    }
}
