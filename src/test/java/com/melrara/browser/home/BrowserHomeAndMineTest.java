package com.melrara.browser.home;

import static support.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elbebex.tools.clean.main.CleanMainActivity;
import com.melrara.browser.R;
import com.melrara.browser.base.db.HistoryItem;
import com.melrara.browser.browserhome.RecommendView;
import com.melrara.browser.scan.WebCaptureActivity;
import com.melrara.browser.scan.WebCaptureFragment;
import com.melrara.browser.view.SearchBar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import app.settings2.AppSettings;
import browser.db.HistoryDao;
import browserapi.BrowserApiServer;
import config.ConfigManager;
import delegate.AppDelegate;
import request.RequestExecutor;

@RunWith(RobolectricTestRunner.class)
public class BrowserHomeAndMineTest {
    private BrowserApiServer server;
    private CleanMainActivity activity;

    @Before
    public void openTheHome() throws Exception {
        server = new BrowserApiServer();
        ConfigManager.getInstance(RuntimeEnvironment.getApplication())
                .update(RequestExecutor.SERVER_KEY, server.start());
        AppDelegate.getInstance().onPrivacyAgreed(true);
        // The "Browser" tab (MinHomeFragment) is kept for experiment V1_LSKEY_117318's group B.
        ConfigManager.getInstance(RuntimeEnvironment.getApplication()).update("taichi_V1_LSKEY_117318", "B");
        Intent entry = new Intent("wifi.intent.action.APP_CLEAN_ENTRY")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        activity = Robolectric.buildActivity(CleanMainActivity.class, entry).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /** The "Browser" tab's page, MinHomeFragment. */
    @Test
    public void theBrowserTabShowsHotWordsAndSites() throws InterruptedException {
        activity.getTabBar().getChildAt(activity.getTabIndex("Browser")).performClick();
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("Browser");
        assertTrue(home instanceof MinHomeFragment);
        RecyclerView sites = home.getView().findViewById(R.id.home_recycler_view);
        waitFor(() -> sites.getAdapter().getItemCount() > 0);
        assertEquals(10, sites.getAdapter().getItemCount());
        SearchBar searchBar = home.getView().findViewById(R.id.search_bar);
        String hotWord = searchBar.getCurrentMaterialInfo().title;

        searchBar.findViewById(R.id.layout_search).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals("wifi.intent.action.WEB_SEARCH", search.getAction());
        assertEquals(hotWord, search.getStringExtra("keyword"));

        sites.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        sites.layout(0, 0, 1080, 1920);
        sites.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("wifi.intent.action.WEB_BROWSER", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void theMinePageCountsHistoryAndOpensIt() throws InterruptedException {
        HistoryItem visit = new HistoryItem();
        visit.setUrl("https://news.example/");
        visit.setTitle("News");
        HistoryDao.getInstance().addVisit(visit);

        activity.getTabBar().getChildAt(activity.getTabIndex("Mine")).performClick();
        Fragment mine = activity.getSupportFragmentManager().findFragmentByTag("Mine");
        TextView history = mine.getView().findViewById(R.id.browser_history_num_tv);
        waitFor(() -> "1".contentEquals(history.getText()));
        assertEquals("1", history.getText().toString());

        history.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("wifi.intent.action.WEB_HISTORY", opened.getAction());
        assertEquals(1, opened.getIntExtra("select_item_index", 0));
    }

    @Test
    public void theMinePagesToolsOpenTheFileManagerAndToggleIncognito() {
        activity.getTabBar().getChildAt(activity.getTabIndex("Mine")).performClick();
        RecyclerView tools = activity.getSupportFragmentManager().findFragmentByTag("Mine").getView()
                .findViewById(R.id.browser_menu_list);
        tools.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        tools.layout(0, 0, 1080, 400);
        tools.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.menu_item_layout).performClick();
        assertEquals("wkcleanc://com.elbebex.tools.clean.main.CleanMainActivity/wifi.intent.action.FILE_MANAGER",
                shadowOf(activity).getNextStartedActivity().getDataString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tools.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.menu_item_layout).performClick();
        assertTrue(AppSettings.getInstance().getIncognito());
        AppSettings.getInstance().setIncognito(false); // the settings outlive the test's app
    }

    @Test
    public void theSearchBarsScannerOpensTheLinkOfAScannedCode() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.getTabBar().getChildAt(activity.getTabIndex("Browser")).performClick();
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("Browser");
        home.getView().findViewById(R.id.iv_zbar_icon).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(200, scan.requestCode);
        WebCaptureActivity scanner = Robolectric.buildActivity(WebCaptureActivity.class, scan.intent).setup().get();
        WebCaptureFragment capture = (WebCaptureFragment) scanner.getFragmentManager()
                .findFragmentByTag(WebCaptureFragment.class.getName());

        int size = 240;
        BitMatrix code = new QRCodeWriter().encode("https://maps.example/route", BarcodeFormat.QR_CODE, size, size);
        byte[] frame = new byte[size * size * 3 / 2];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                frame[y * size + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(size, size);
        camera.setParameters(parameters);
        capture.onPreviewFrame(frame, camera);

        Intent opened = shadowOf(scanner).getNextStartedActivity();
        assertEquals("wifi.intent.action.WEB_BROWSER", opened.getAction());
        assertEquals("https://maps.example/route", opened.getStringExtra("url"));
        assertTrue(scanner.isFinishing());
    }
}
