package com.elbebex.filemanager.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbebex.filemanager.main.ui.category.FileCategoryDetailActivity;
import com.elbebex.tools.clean.main.CleanMainActivity;
import com.elbebex.tools.filemanager.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.TimeUnit;

import delegate.AppDelegate;
import server.EntryServer;
import config.ConfigManager;

@RunWith(RobolectricTestRunner.class)
public class FileMainFragmentTest {

    @After
    public void stop() {
        EntryServer.stop();
    }

    @Test
    public void theDownloadTabShowsTheNetworkTheQuickCategoriesTheHotSearchesAndOpensTheDownloads() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EntryServer.start();
        AppDelegate.getInstance().onPrivacyAgreed(true);
        // The files page is the home's Download tab, kept for the experiment's group B.
        ConfigManager.getInstance(app).update("taichi_V1_LSKEY_117318", "B");
        CleanMainActivity home = Robolectric.buildActivity(CleanMainActivity.class).setup().get();
        home.getTabBar().getChildAt(home.getTabIndex("Download")).performClick();
        Fragment page = home.getSupportFragmentManager().findFragmentByTag("Download");
        View root = page.getView();

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // without a network the card offers to connect
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals(home.getString(R.string.net_state_title03), ((TextView) root.findViewById(R.id.connect_state_tv)).getText().toString());
        root.findViewById(R.id.connect_btn).performClick();
        assertEquals("wkcleanc://com.elbebex.tools.clean.main.CleanMainActivity?jump_tab=Connect&jump_fallback=wifi.intent.action.CONNECT_ENTRY",
                shadowOf(home).getNextStartedActivity().getDataString());
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        TextView keyword = root.findViewById(R.id.search_keywords_tv);
        ViewGroup tags = root.findViewById(R.id.file_main_flex_layout);
        for (int i = 0; i < 300 && tags.getChildCount() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(home.getString(R.string.net_state_title01), ((TextView) root.findViewById(R.id.connect_state_tv)).getText().toString());
        root.findViewById(R.id.connect_btn).performClick();
        assertEquals("wkcleanc://com.elbebex.tools.clean.main.CleanMainActivity/wifi.intent.action.NETACC_MAIN",
                shadowOf(home).getNextStartedActivity().getDataString());

        RecyclerView quick = root.findViewById(R.id.file_manager_category_ridview);
        assertEquals(4, quick.getAdapter().getItemCount());
        // Without storage access a quick category asks first and opens once it is granted.
        quick.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        quick.layout(0, 0, 1080, 600);
        quick.getChildAt(0).performClick();
        assertEquals(1000, shadowOf(home).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.onRequestPermissionsResult(1000, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(FileCategoryDetailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        root.findViewById(R.id.file_clean_entry_tv).performClick();
        assertEquals("wifi.intent.action.clean", shadowOf(home).getNextStartedActivity().getAction());

        // The page server's hottest word heads the card; the next four are its tags.
        assertEquals("今日天气", keyword.getText().toString());
        assertEquals(4, tags.getChildCount());
        assertEquals("电子书", ((TextView) tags.getChildAt(0)).getText().toString());
        tags.getChildAt(0).performClick();
        assertEquals("wifi.intent.action.WEB_SEARCH_RESULT", shadowOf(home).getNextStartedActivity().getAction());
        tags.getChildAt(1).performClick();
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals("wifi.intent.action.WEB_SEARCH", search.getAction());
        assertEquals("高清壁纸", search.getStringExtra("keyword"));
        root.findViewById(R.id.search_layout).performClick();
        assertEquals("wifi.intent.action.WEB_BROWSER", shadowOf(home).getNextStartedActivity().getAction());
        root.findViewById(R.id.search_more_tg).performClick();
        assertEquals("wifi.intent.action.WEB_CATEGORY", shadowOf(home).getNextStartedActivity().getAction());

        root.findViewById(R.id.download_more_tg).performClick();
        Intent downloads = shadowOf(home).getNextStartedActivity();
        assertEquals("wifi.intent.action.FM_DOWNLOAD", downloads.getAction());
        assertEquals("download_tab", downloads.getStringExtra("from"));
        assertTrue(root.findViewById(R.id.download_panel_layout).isShown());
    }
}
