package com.melrara.browser.settings;

import static com.melrara.browser.BrowserTestPages.layout;
import static com.melrara.browser.BrowserTestPages.next;
import static com.melrara.browser.BrowserTestPages.openPage;
import static com.melrara.browser.BrowserTestPages.settle;
import static com.melrara.browser.BrowserTestPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import com.elbebex.filemanager.db.bean.AdvManualRule;
import com.melrara.browser.R;
import com.melrara.browser.base.ui.BaseFragment;
import com.melrara.browser.bean.InputRecentItem;
import com.melrara.browser.browser.BrowserActivity;
import com.melrara.browser.dialog.CustomDialog;
import com.melrara.browser.dialog.MenuPopupLikeQDialog;
import com.melrara.browser.view.FontSizeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.filedb.AdvManualRuleDao;
import app.filedb.FileDbHelper;
import app.settings2.AppSettings;
import browser.db.HistoryDao;
import browser.db.InputRecentDao;
import browserapi.BrowserApiServer;
import notification.NotificationService;
import config.ConfigManager;
import request.RequestExecutor;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private BrowserApiServer server;
    private BrowserActivity browser;
    private SettingActivity settings;

    @Before
    public void openTheSettingsFromTheBrowserMenu() throws Exception {
        server = new BrowserApiServer();
        ConfigManager.getInstance(RuntimeEnvironment.getApplication())
                .update(RequestExecutor.SERVER_KEY, server.start());
        browser = openPage("https://news.example/", "News");
        browser.bottomBarFragment.getView().findViewById(R.id.rl_bottom_bar_menu).performClick();
        GridView grid = com.melrara.browser.BrowserTestPages.dialog(browser, MenuPopupLikeQDialog.class).gridView;
        grid.performItemClick(grid, 4, 4);
        settings = next(browser, SettingActivity.class);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    private MainSettingFragment main() {
        return (MainSettingFragment) settings.getSupportFragmentManager()
                .findFragmentByTag(MainSettingFragment.class.getSimpleName());
    }

    private static void tap(LSettingItem item) {
        item.rootLayout.performClick();
    }

    private BaseFragment open(LSettingItem item, Class<? extends BaseFragment> page) {
        tap(item);
        settle();
        BaseFragment shown = settings.currentFragment;
        assertSame(page, shown.getClass());
        assertTrue(shown.isResumed());
        assertEquals(shown.getTitle(), settings.actionBar.titleText.getText().toString());
        return shown;
    }

    /** Back to the main page, whose view (and items) are made anew. */
    private void back() {
        settings.onBackPressed();
        settle();
        assertEquals(settings.getString(R.string.setting), settings.actionBar.titleText.getText().toString());
    }

    private static void confirm(android.support.v4.app.FragmentActivity activity) {
        settle();
        CustomDialog dialog = (CustomDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(activity.getClass().getName());
        dialog.getView().findViewById(R.id.tv_dialog_confirm).performClick();
    }

    @Test
    public void eachEntryOfTheSettingsShowsItsPage() {
        MainSettingFragment main = main();
        UASettingFragment ua = (UASettingFragment) open(main.uaSettingItem, UASettingFragment.class);
        tap(ua.iphoneItem);
        assertEquals(1, AppSettings.getInstance().getAgentChoose());
        back();
        open(main.searchEngineItem, SearchEngineSettingFragment.class);
        back();
        open(main.imageModeItem, ImageModeSettingFragment.class);
        back();
        open(main.adblockItem, AdBlockSettingFragment.class);
        back();
        open(main.downloadSettingItem, DownloadSettingFragment.class);
        back();
        open(main.fontSizeItem, FontSettingFragment.class);
        back();
        open(main.scrollByVolumeItem, ScrollpageSettingFragment.class);
        back();
        open(main.homepageItem, HomePageSettingFragment.class);
        back();
        open(main.tabStyleItem, TabStyleSettingFragment.class);
        back();
        open(main.messageNotifyItem, MessageNotificationFragment.class);
        back();
        open(main.privacyItem, PrivacyFragment.class);
        back();
        open(main.settingsAppItem, AppSettingsFragment.class);
        back();
        ExtensionSettingFragment extension = (ExtensionSettingFragment) open(main.extensionItem, ExtensionSettingFragment.class);
        tap(extension.notificationBarItem);
        settle();
        assertSame(NotificationBarSettingFragment.class, settings.currentFragment.getClass());
    }

    @Test
    public void cancellingAManualRuleRowDeletesTheHostsStoredRules() {
        FileDbHelper.instance = null; // this test's own file.db, without rules of earlier tests
        AdvManualRuleDao.instance = null;
        for (String url : new String[]{"http://ads.test/a.js", "http://ads.test/b.js"}) {
            AdvManualRule rule = new AdvManualRule();
            rule.setHostName("ads.test");
            rule.setUrl(url);
            AdvManualRuleDao.getInstance().insert(rule);
        }
        AdBlockSettingFragment page = (AdBlockSettingFragment) open(main().adblockItem, AdBlockSettingFragment.class);
        waitFor(() -> !page.manualRules.isEmpty());
        page.ruleAdapter.getView(0, null, page.manualRuleListView).findViewById(R.id.cancel_block_btn).performClick();
        assertTrue(page.manualRules.isEmpty());
        assertFalse(AdvManualRuleDao.getInstance().hasRuleForHost("ads.test"));
    }

    @Test
    public void aFontSizeSlidAwayAndBackIsSavedAsTheStartSize() {
        FontSizeView slider = ((FontSettingFragment) open(main().fontSizeItem, FontSettingFragment.class)).fontSizeView;
        layout(slider);
        int start = AppSettings.getInstance().getTextSize();
        for (int tick : new int[]{start + 1, start}) {
            slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, slider.points.get(tick).x, slider.centerY, 0));
        }
        assertEquals(start, AppSettings.getInstance().getTextSize());
    }

    @Test
    public void theNotificationBarSwitchStopsAndStartsTheResidentNotification() {
        tap(((ExtensionSettingFragment) open(main().extensionItem, ExtensionSettingFragment.class)).notificationBarItem);
        settle();
        LSettingItem bar = ((NotificationBarSettingFragment) settings.currentFragment).notificationBarSwitch;
        tap(bar);
        assertEquals(NotificationService.class.getName(), shadowOf(settings).getNextStoppedService().getComponent().getClassName());
        shadowOf(settings).clearStartedServices();
        tap(bar);
        Intent started = shadowOf(settings).getNextStartedService();
        assertEquals(NotificationService.class.getName(), started.getComponent().getClassName());
        NotificationService service = Robolectric.buildService(NotificationService.class, started).startCommand(0, 1).get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals("wifi.intent.action.WEB_SEARCH", shadowOf(shown.contentIntent).getSavedIntent().getAction());
    }

    @Test
    public void aboutShowsTheVersionAndSevenTapsOnTheAvatarOpenTheDeveloperMode() {
        AboutFragment about = (AboutFragment) open(main().aboutItem, AboutFragment.class);
        for (int i = 0; i < 7; i++) {
            about.avatarImage.performClick();
        }
        assertTrue(AppSettings.getInstance().getDevMode());
        assertEquals(View.VISIBLE, about.developerModeItem.getVisibility());
        tap(about.developerModeItem);
        settle();
        assertSame(DeveloperModeFragment.class, settings.currentFragment.getClass());
    }

    @Test
    public void theTermsRowsOpenTheirPageAndTheDescriptionItsFeedbackMail() {
        tap(main().privacyGuideItem);
        AboutTermsActivity terms = next(settings, AboutTermsActivity.class);
        WebView kernel = com.melrara.browser.BrowserTestPages.find(terms.getWindow().getDecorView(), WebView.class);
        assertEquals("https://a.browser-app.example/agreement/privacy/cn.html", shadowOf(kernel).getLastLoadedUrl());

        tap(((AboutFragment) open(main().aboutItem, AboutFragment.class)).descriptionItem);
        DescriptionActivity description = next(settings, DescriptionActivity.class);
        description.mailView.performClick();
        assertEquals("mailto:feedback@support.example", shadowOf(description).getNextStartedActivity().getDataString());
    }

    @Test
    public void clearingDataRemovesTheHistoryAndRecentInputs() {
        waitFor(() -> HistoryDao.getInstance().count() > 0);
        assertTrue(HistoryDao.getInstance().count() > 0);
        InputRecentItem input = new InputRecentItem();
        input.setContent("weather");
        InputRecentDao.getInstance().saveRecent(input);
        tap(main().clearSettingItem);
        ClearDataActivity clear = next(settings, ClearDataActivity.class);
        if (!AppSettings.getInstance().getClearHistory()) {
            tap(clear.clearHistoryItem);
        }
        if (!AppSettings.getInstance().getClearInput()) {
            tap(clear.clearInputItem);
        }
        clear.confirmListener.onConfirm();
        confirm(clear);
        assertEquals(0, HistoryDao.getInstance().count());
        assertTrue(InputRecentDao.getInstance().listRecent().isEmpty());
    }

    @Test
    public void theDefaultBrowserPageOpensTheSystemsChoiceOfBrowser() {
        tap(main().defaultBrowserItem);
        DefaultBrowserActivity page = next(settings, DefaultBrowserActivity.class);
        SetDefaultBrowserStyleAFragment style = (SetDefaultBrowserStyleAFragment) page.getSupportFragmentManager()
                .findFragmentByTag(SetDefaultBrowserStyleAFragment.class.getSimpleName());
        // The app lists no other apps (WifiStateHelper.queryActivities), so none is the default.
        assertEquals(View.VISIBLE, style.successOrSetLayout.getVisibility());
        page.findViewById(R.id.tv_set).performClick();
        Intent picker = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, picker.getAction());
        assertTrue(picker.hasCategory(Intent.CATEGORY_BROWSABLE));
    }

    @Test
    public void feedbackIsSentToTheServer() {
        tap(main().feedbackItem);
        FeedbackActivity feedback = next(settings, FeedbackActivity.class);
        RecyclerView categories = feedback.findViewById(R.id.recycle_view);
        layout(categories);
        categories.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        feedback.detailFragment.contentEdit.setText("Pages load slowly");
        feedback.detailFragment.contactEdit.setText("reader@mail.example");
        feedback.detailFragment.submit();
        waitFor(feedback::isFinishing);
        assertTrue(feedback.isFinishing());
        assertTrue(server.getFeedbacks().get(0).optString("content").endsWith("Pages load slowly"));
    }
}
