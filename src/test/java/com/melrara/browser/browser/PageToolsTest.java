package com.melrara.browser.browser;

import static com.melrara.browser.BrowserTestPages.dialog;
import static com.melrara.browser.BrowserTestPages.kernel;
import static com.melrara.browser.BrowserTestPages.openPage;
import static com.melrara.browser.BrowserTestPages.openTools;
import static com.melrara.browser.BrowserTestPages.settle;
import static com.melrara.browser.BrowserTestPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.RelativeLayout;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.GridView;

import com.melrara.browser.BrowserTestPages;
import com.melrara.browser.R;
import com.melrara.browser.browser.findinpage.FindToolbar;
import com.melrara.browser.browser.helper.TabManager;
import com.melrara.browser.browser.tools.MenuToolsPopupLikeQDialog;
import com.melrara.browser.dialog.CustomDialog;
import com.elbebex.download.DownloadModifyNameActivity;
import com.melrara.browser.dialog.DownloadFromWebDialog;
import com.melrara.browser.dialog.MenuPopupLikeQDialog;
import com.melrara.browser.settings.AdBlockSettingFragment;
import com.melrara.browser.settings.MainSettingFragment;
import com.melrara.browser.settings.SettingActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.Map;

import app.download2.DownloadManager;
import app.download2.TestDownloadService;
import app.settings2.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class PageToolsTest {

    @Test
    public void findInPageSearchesTheKernelAndShowsWhichMatchOfHowMany() {
        BrowserActivity browser = openPage("https://news.example/", "News");
        MenuToolsPopupLikeQDialog tools = openTools(browser);
        tools.leftGrid.performItemClick(tools.leftGrid, 2, 2);
        settle();
        FindToolbar bar = com.melrara.browser.BrowserTestPages.find(browser.webFragment.getView(), FindToolbar.class);
        assertEquals(View.VISIBLE, bar.getVisibility());

        bar.queryInput.setText("rain");
        WebView.FindListener listener = ReflectionHelpers.getField(kernel(browser), "mFindListener");
        listener.onFindResultReceived(1, 3, true);
        assertEquals("2/3", bar.statusView.getText().toString());
    }

    @Test
    public void pagesOpeningWindowsGetNewTabsUpToSixteen() {
        BrowserActivity browser = openPage("https://news.example/", "News");
        WebView kernel = kernel(browser);
        TabManager tabs = TabManager.getInstance(browser);
        int opened = tabs.getTabCount();
        for (int i = opened; i < 17; i++) {
            WebView.WebViewTransport transport = kernel.new WebViewTransport();
            Message message = Message.obtain(new Handler(Looper.getMainLooper()), 0, transport);
            assertTrue(shadowOf(kernel).getWebChromeClient().onCreateWindow(kernel, false, true, message));
            settle();
        }
        assertEquals(16, tabs.getTabCount());
        assertEquals(browser.getString(R.string.msg_tab_max_window_limit), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPagesNewWindowShowsItsOwnPage() {
        BrowserActivity browser = openPage("http://127.0.0.1:1/news.html", "News");
        WebView kernel = kernel(browser);
        WebView.WebViewTransport transport = kernel.new WebViewTransport();
        Message message = Message.obtain(new Handler(Looper.getMainLooper()), 0, transport);
        assertTrue(shadowOf(kernel).getWebChromeClient().onCreateWindow(kernel, false, true, message));
        settle();
        // The engine loads the window's page into the view it was handed.
        transport.getWebView().loadUrl("http://127.0.0.1:1/window.html");

        assertSame(transport.getWebView(), kernel(browser));
        assertEquals("http://127.0.0.1:1/window.html", shadowOf(kernel(browser)).getLastLoadedUrl());
    }

    @Test
    public void readModeRunsReadabilityAndShowsTheArticleItFinds() throws Exception {
        BrowserActivity browser = openPage("https://news.example/story.html", "Story");
        MenuToolsPopupLikeQDialog tools = openTools(browser);
        tools.rightGrid.performItemClick(tools.rightGrid, 3, 3);
        settle();
        WebView kernel = kernel(browser);
        assertTrue(shadowOf(kernel).getLastEvaluatedJavascript().contains("wifikeybrowser.loadReadMode"));

        String text = String.join(" ", Collections.nCopies(30, "Rain is expected tomorrow."));
        Object bridge = shadowOf(kernel).getJavascriptInterface("wifikeybrowser");
        ReflectionHelpers.callInstanceMethod(bridge, "loadReadMode",
                ReflectionHelpers.ClassParameter.from(String.class, "{\"title\":\"Rain's \\\"end\\\"\",\"content\":\"<p>"
                        + text + "</p>\",\"textContent\":\"" + text + "\"}"));
        settle();
        assertEquals("file:///android_asset/read.html", shadowOf(kernel).getLastLoadedUrl());
        // The read page is handed the title and article as they are.
        shadowOf(kernel).getWebChromeClient().onProgressChanged(kernel, 100);
        settle();
        String js = shadowOf(kernel).getLastEvaluatedJavascript();
        JSONArray args = new JSONArray("[" + js.substring(js.lastIndexOf("updateData(") + 11, js.length() - 2) + "]");
        assertEquals("Rain's \"end\"", args.getString(0));
        assertEquals("<p>" + text + "</p>", args.getString(1));
    }

    @Test
    public void aFileFromThePageIsQueuedInTheDownloads() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        TestDownloadService.install(RuntimeEnvironment.getApplication());
        BrowserActivity browser = openPage("https://news.example/", "News");
        String file = "http://127.0.0.1:1/files/report.pdf";
        shadowOf(kernel(browser)).getDownloadListener()
                .onDownloadStart(file, "agent", "attachment; filename=report.pdf", "application/pdf", 2048);
        settle();
        DownloadFromWebDialog sheet = (DownloadFromWebDialog) browser.getSupportFragmentManager()
                .findFragmentByTag("DownloadFromWeb");
        assertEquals("report.pdf", sheet.nameView.getText().toString());
        // Renamed on the rename screen that the sheet opens by its action.
        sheet.getView().findViewById(R.id.modify_name).performClick();
        Intent rename = shadowOf(browser).getNextStartedActivity();
        ComponentName renamer = browser.getPackageManager().resolveActivity(rename, 0).getComponentInfo().getComponentName();
        assertEquals(DownloadModifyNameActivity.class.getName(), renamer.getClassName());
        DownloadModifyNameActivity renaming = Robolectric.buildActivity(DownloadModifyNameActivity.class,
                rename.setComponent(renamer)).setup().get();
        renaming.nameEdit.setText("q3 report.pdf");
        for (int i = 0; i < renaming.titleBar.getChildCount(); i++) {
            View child = renaming.titleBar.getChildAt(i);
            if (((RelativeLayout.LayoutParams) child.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_RIGHT] != 0) {
                child.performClick();
            }
        }
        settle();
        assertEquals("q3 report.pdf", sheet.nameView.getText().toString());
        sheet.getView().findViewById(R.id.download_start_downloading).performClick();
        // On mobile data (Robolectric's network) the app asks first; the user goes on.
        settle();
        CustomDialog mobileData = (CustomDialog) browser.getSupportFragmentManager()
                .findFragmentByTag(BrowserActivity.class.getName());
        mobileData.getView().findViewById(R.id.tv_dialog_confirm).performClick();
        waitFor(() -> DownloadManager.getInstance().getTaskState(file) != 0);
        assertTrue(DownloadManager.getInstance().getTaskState(file) != 0);
        Intent screen = shadowOf(browser).getNextStartedActivity();
        assertEquals("wifi.intent.action.FM_DOWNLOAD", screen.getAction());
        // The same file again: the app offers the download screen to download it anew.
        shadowOf(kernel(browser)).getDownloadListener()
                .onDownloadStart(file, "agent", "attachment; filename=report.pdf", "application/pdf", 2048);
        settle();
        CustomDialog again = (CustomDialog) browser.getSupportFragmentManager().findFragmentByTag(BrowserActivity.class.getName());
        again.getView().findViewById(R.id.tv_dialog_confirm).performClick();
        assertEquals(file, shadowOf(browser).getNextStartedActivity().getStringExtra("redownload_url"));
    }

    @Test
    public void adsOnTheShippedRuleListAreBlockedAndCounted() {
        AppSettings.getInstance().setAdBlock(true);
        BrowserActivity browser = openPage("http://127.0.0.1:1/news.html", "News");
        WebView kernel = kernel(browser);
        shadowOf(kernel).getWebViewClient().onPageStarted(kernel, "http://127.0.0.1:1/news.html", null);
        waitFor(() -> false); // the rule list that ships with the app loads in the background

        assertNotNull(intercept(kernel, "http://127.0.0.1:1/ads/banner.js"));
        assertNull(intercept(kernel, "http://127.0.0.1:1/style.css"));
        assertEquals(1, AppSettings.getInstance().getAdBlockCnt());

        // The ad-block settings show the count, and reset it.
        browser.bottomBarFragment.getView().findViewById(R.id.rl_bottom_bar_menu).performClick();
        GridView menu = dialog(browser, MenuPopupLikeQDialog.class).gridView;
        menu.performItemClick(menu, 4, 4);
        SettingActivity settings = BrowserTestPages.next(browser, SettingActivity.class);
        ((MainSettingFragment) settings.getSupportFragmentManager()
                .findFragmentByTag(MainSettingFragment.class.getSimpleName())).adblockItem.rootLayout.performClick();
        settle();
        AdBlockSettingFragment page = (AdBlockSettingFragment) settings.currentFragment;
        assertTrue(page.countText.getText().toString().startsWith("1"));
        page.clearButton.performClick();
        settle();
        ((CustomDialog) settings.getSupportFragmentManager().findFragmentByTag(SettingActivity.class.getName()))
                .getView().findViewById(R.id.tv_dialog_confirm).performClick();
        assertEquals(0, AppSettings.getInstance().getAdBlockCnt());
        assertTrue(page.countText.getText().toString().startsWith("0"));
    }

    private static Object intercept(WebView kernel, String url) {
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        return shadowOf(kernel).getWebViewClient().shouldInterceptRequest(kernel, request);
    }
}
