package com.melrara.browser.browser;

import static com.melrara.browser.BrowserTestPages.dialog;
import static com.melrara.browser.BrowserTestPages.find;
import static com.melrara.browser.BrowserTestPages.kernel;
import static com.melrara.browser.BrowserTestPages.openPage;
import static com.melrara.browser.BrowserTestPages.openTools;
import static com.melrara.browser.BrowserTestPages.settle;
import static com.melrara.browser.BrowserTestPages.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.melrara.browser.R;
import com.melrara.browser.browser.tools.MenuToolsPopupLikeQDialog;
import com.melrara.browser.dialog.CustomDialog;
import com.melrara.browser.screenshot.ScreenShotActivity;
import com.melrara.browser.view.ErrorPageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.download2.DownloadPrefs;
import app.settings2.AppSettings;
import browser.db.HistoryDao;

/** Browsing in BrowserActivity: the bottom bar's back, the page tools, and what the web engine asks of the user. */
@RunWith(RobolectricTestRunner.class)
public class BrowsingTest {

    private static CustomDialog shownDialog(BrowserActivity browser) {
        settle();
        return (CustomDialog) browser.getSupportFragmentManager().findFragmentByTag(BrowserActivity.class.getName());
    }

    @Test
    public void backGoesToThePreviousPageThenClosesTheBrowser() {
        BrowserActivity browser = openPage("https://news.example/", "News");
        WebView kernel = kernel(browser);
        shadowOf(kernel).pushEntryToHistory("https://news.example/sport.html");
        shadowOf(kernel).getWebChromeClient().onProgressChanged(kernel, 100);
        settle();
        View back = browser.bottomBarFragment.getView().findViewById(R.id.rl_bottom_bar_back);
        assertTrue(back.isEnabled());

        back.performClick();
        settle();
        assertEquals(1, shadowOf(kernel).getGoBackInvocations());
        assertFalse(browser.isFinishing());
        back.performClick();
        settle();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void closingThePageDestroysItsKernel() {
        BrowserActivity browser = openPage("https://news.example/", "News");
        WebView kernel = kernel(browser);
        browser.getSupportFragmentManager().beginTransaction().remove(browser.webFragment).commitNow();
        assertTrue(shadowOf(kernel).wasDestroyCalled());
        assertNull(kernel.getParent());
    }

    @Test
    public void forwardIsOnAfterBackLeftAPageAhead() {
        BrowserActivity browser = openPage("https://news.example/", "News");
        WebView kernel = kernel(browser);
        shadowOf(kernel).pushEntryToHistory("https://news.example/sport.html");
        browser.bottomBarFragment.getView().findViewById(R.id.rl_bottom_bar_back).performClick();
        shadowOf(kernel).getWebChromeClient().onProgressChanged(kernel, 100);
        settle();
        assertTrue(browser.bottomBarFragment.getView().findViewById(R.id.rl_bottom_bar_forward).isEnabled());
    }

    @Test
    public void anAddressWithAPortOpensAsAWebPage() {
        BrowserActivity browser = openPage("news.example:8080/sport.html", "Sport");
        assertEquals("http://news.example:8080/sport.html", shadowOf(kernel(browser)).getLastLoadedUrl());
    }

    /** The page tools' screenshot entry: the screenshot screen, started as the browser asks. */
    private static ActivityController<ScreenShotActivity> openScreenshot() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BrowserActivity browser = openPage("https://news.example/", "News");
        MenuToolsPopupLikeQDialog tools = openTools(browser);
        tools.leftGrid.performItemClick(tools.leftGrid, 0, 0);
        settle();
        ActivityController<ScreenShotActivity> page = Robolectric.buildActivity(ScreenShotActivity.class,
                shadowOf(browser).getNextStartedActivity()).setup();
        settle();
        return page;
    }

    @Test
    public void aScreenshotOfThePageIsShownAndSavedToTheDownloads() {
        ScreenShotActivity shot = openScreenshot().get();
        assertNotNull(shot.bitmap);

        File downloads = new File(DownloadPrefs.getDownloadPath(shot));
        int files = downloads.exists() ? downloads.list().length : 0;
        shot.findViewById(R.id.tv_cut_all).performClick();
        waitFor(shot::isFinishing);
        assertTrue(shot.isFinishing());
        assertEquals(files + 1, downloads.list().length);
    }

    @Test
    public void aRotatedScreenshotKeepsItsPictureAndSavesOnlyTheFramedPart() {
        ActivityController<ScreenShotActivity> page = openScreenshot();
        page.recreate();
        settle();
        ScreenShotActivity shot = page.get();
        int width = shot.bitmap.getWidth();

        File downloads = new File(DownloadPrefs.getDownloadPath(shot));
        List<String> before = downloads.exists() ? Arrays.asList(downloads.list()) : new ArrayList<>();
        shot.findViewById(R.id.tv_cut_select).performClick();
        waitFor(shot::isFinishing);
        File saved = null;
        for (File file : downloads.listFiles()) {
            saved = before.contains(file.getName()) ? saved : file;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), bounds);
        assertEquals(width * 3 / 4, bounds.outWidth, 1); // the crop frame covers three quarters
    }

    @After
    public void leaveIncognito() {
        AppSettings.getInstance().setIncognito(false); // the settings outlive the test's app
    }

    @Test
    public void incognitoShowsItsBadgeAndKeepsVisitsOutOfTheHistory() {
        BrowserActivity browser = openPage("https://news.example/", "News");
        waitFor(() -> false); // the visit is recorded in the background
        long visits = HistoryDao.getInstance().count();
        MenuToolsPopupLikeQDialog tools = openTools(browser);
        tools.rightGrid.performItemClick(tools.rightGrid, 0, 0);
        settle();
        assertTrue(AppSettings.getInstance().getIncognito());
        assertEquals(View.VISIBLE,
                browser.bottomBarFragment.getView().findViewById(R.id.iv_bottom_bar_ignore).getVisibility());

        openPage("https://private.example/", "Private");
        waitFor(() -> false);
        assertEquals(visits, HistoryDao.getInstance().count());
    }

    @Test
    public void aFailedLoadShowsItsErrorPageUntilTheRefresh() {
        BrowserActivity browser = openPage("https://news.example/", "News");
        WebView kernel = kernel(browser);
        shadowOf(kernel).getWebViewClient().onReceivedError(kernel, -2, "net::ERR_NAME_NOT_RESOLVED", "https://news.example/");
        settle();
        ErrorPageView error = find(browser.webFragment.getWebView(), ErrorPageView.class);
        assertEquals(browser.getString(R.string.web_errorpage_dns_fail),
                ((TextView) error.findViewById(R.id.tv_error_reason)).getText().toString());
        assertEquals(View.GONE, kernel.getVisibility());

        browser.webFragment.getView().findViewById(R.id.fl_address_bar_refresh_stop).performClick();
        settle();
        assertNull(find(browser.webFragment.getWebView(), ErrorPageView.class));
        assertEquals(View.VISIBLE, kernel.getVisibility());
    }

    @Test
    public void anUntrustedCertificateAsksFirstAndARememberedHostGoesOn() {
        BrowserActivity browser = openPage("https://news.example/", "News");
        WebView kernel = kernel(browser);
        List<String> answers = new ArrayList<>();
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                answers.add("proceed");
            }

            @Override
            public void cancel() {
                answers.add("cancel");
            }
        };
        SslError error = new SslError(SslError.SSL_UNTRUSTED, (android.net.http.SslCertificate) null, "https://news.example/");
        shadowOf(kernel).getWebViewClient().onReceivedSslError(kernel, handler, error);
        CustomDialog ask = shownDialog(browser);
        assertTrue(answers.isEmpty());
        ask.getView().findViewById(R.id.tv_not_alert).performClick();
        ask.getView().findViewById(R.id.tv_dialog_confirm).performClick();
        assertEquals("proceed", answers.get(0));

        shadowOf(kernel).getWebViewClient().onReceivedSslError(kernel, handler, error);
        assertEquals(2, answers.size());
        assertEquals("proceed", answers.get(1));
    }

    @Test
    public void aSecurePageLoadsNoInsecureContent() {
        WebView kernel = kernel(openPage("https://news.example/", "News"));
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, kernel.getSettings().getMixedContentMode());
    }

    @Test
    public void aLinkToAnAppNotInstalledOpensItsStorePage() {
        BrowserActivity browser = openPage("https://news.example/", "News");
        WebView kernel = kernel(browser);
        assertTrue(shadowOf(kernel).getWebViewClient().shouldOverrideUrlLoading(kernel,
                "intent://scan/#Intent;scheme=zxing;package=com.scanner.example;end"));
        Intent store = shadowOf(browser).getNextStartedActivity();
        assertEquals("market://details?id=com.scanner.example", store.getDataString());
    }

    @Test
    public void aPageAskingForTheLocationGetsItOnceTheUserAllows() {
        BrowserActivity browser = openPage("https://maps.example/", "Maps");
        WebView kernel = kernel(browser);
        List<Boolean> allowed = new ArrayList<>();
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> allowed.add(allow);
        shadowOf(kernel).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://maps.example", callback);
        CustomDialog ask = shownDialog(browser);
        assertTrue(allowed.isEmpty());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ask.getView().findViewById(R.id.tv_dialog_confirm).performClick();
        assertTrue(allowed.get(0));
    }

    @Test
    public void aPageAskingForTheLocationGetsItAtOnceWhereTheAppMayLocate() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        BrowserActivity browser = openPage("https://maps.example/", "Maps");
        List<Boolean> allowed = new ArrayList<>();
        shadowOf(kernel(browser)).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://maps.example",
                (origin, allow, retain) -> allowed.add(allow));
        assertTrue(allowed.get(0));
    }

    @Test
    public void aFilePickedForThePagesUploadIsHandedToThePage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BrowserActivity browser = openPage("https://mail.example/", "Mail");
        WebView kernel = kernel(browser);
        List<Uri[]> uploads = new ArrayList<>();
        ValueCallback<Uri[]> callback = uploads::add;
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"application/pdf"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };
        assertTrue(shadowOf(kernel).getWebChromeClient().onShowFileChooser(kernel, callback, params));
        ShadowActivity.IntentForResult chooser = shadowOf(browser).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());

        Uri file = Uri.parse("content://files.example/report.pdf");
        shadowOf(browser).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, uploads.get(0));
    }
}
