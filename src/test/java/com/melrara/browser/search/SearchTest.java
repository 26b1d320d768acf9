package com.melrara.browser.search;

import static com.melrara.browser.BrowserTestPages.agree;
import static com.melrara.browser.BrowserTestPages.layout;
import static com.melrara.browser.BrowserTestPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.melrara.browser.R;
import com.melrara.browser.category.CategoryActivity;
import com.melrara.browser.searchresult.SearchResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import browser.db.InputRecentDao;
import browserapi.BrowserApiServer;
import config.ConfigManager;
import request.RequestExecutor;
import stat.StatHelper;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private BrowserApiServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        agree();
        server = new BrowserApiServer();
        ConfigManager.getInstance(app).update(RequestExecutor.SERVER_KEY, server.start());
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /** Starts what the app asked for last, as the system resolves the intent. */
    private <T extends Activity> T started(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layout(list);
        return list;
    }

    private static ViewGroup rows(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_suggest_section_items);
    }

    @Test
    public void theSearchPageOffersTheCopiedLinkAndSitesAndKeepsWhatWasSearched() {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("link", "https://maps.example/route"));
        StatHelper.openSearchPage(app, "", "");
        SearchActivity search = started(SearchActivity.class);
        SearchFragment page = search.searchFragment;
        assertEquals(View.VISIBLE, page.copyItemLayout.getVisibility());
        assertEquals("https://maps.example/route", page.copyUrlView.getText().toString());
        assertEquals(6, list(search, R.id.search_recommend_recycler_view).getAdapter().getItemCount());

        page.searchEdit.setText("weather");
        page.searchActionView.performClick();
        SearchResultActivity result = started(SearchResultActivity.class);
        assertEquals("weather", result.searchParams.getTitle());
        assertEquals("weather", InputRecentDao.getInstance().listRecent().get(0).getContent());

        page.searchEdit.setText("news.example");
        page.searchActionView.performClick();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals("wifi.intent.action.WEB_BROWSER", browser.getAction());
        assertEquals(2, InputRecentDao.getInstance().listRecent().size());
    }

    @Test
    public void resultsShowTheServersWordsAndSitesWhichOpenInTheBrowser() {
        StatHelper.openSearchResult(app, "news", "", 0, "search", true);
        SearchResultActivity result = started(SearchResultActivity.class);
        RecyclerView suggestions = list(result, R.id.rv_search_suggest_recycler_view);
        rows(suggestions, 1).getChildAt(0).performClick();
        Intent site = shadowOf(app).getNextStartedActivity();
        assertEquals("wifi.intent.action.WEB_BROWSER", site.getAction());

        rows(suggestions, 0).getChildAt(0).performClick();
        assertTrue(shadowOf(app).getNextStartedActivity().getStringExtra("url").startsWith("http"));
    }

    @Test
    public void categoriesListTheirSitesWhichOpenInTheBrowser() {
        Intent intent = new Intent("wifi.intent.action.WEB_CATEGORY").setPackage(app.getPackageName())
                .putExtra("from", "2");
        CategoryActivity categories = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        RecyclerView groups = list(categories, R.id.recycler_view);
        assertTrue(groups.getAdapter().getItemCount() > 1);
        rows(groups, 0).getChildAt(0).performClick();
        assertEquals("wifi.intent.action.WEB_BROWSER", shadowOf(app).getNextStartedActivity().getAction());
    }
}
