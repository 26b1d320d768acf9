package com.zenvirel.alone.app;

import org.koin.core.context.GlobalContext;
import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.koin.KoinManagerImpl;
import app.startup.ModuleHolder;
import state.AppState;

/**
 * The app under every test (robolectric.properties names it): WkAppWrap, and after each test the
 * Koin it started and the run state are forgotten. Robolectric makes a new Application for every
 * test while static state stays: KoinManagerImpl lets Koin start once a process (the module apps
 * start it once the user agreed) and AppState counts the started activities of the process, so
 * each test's app starts clean.
 */
public class TestWkAppWrap extends WkAppWrap implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        GlobalContext.INSTANCE.stopKoin();
        try {
            clear(KoinManagerImpl.class, null, "koin", null);
            clear(KoinManagerImpl.class, null, "koinApplication", null);
            // The test's activities are left as they were: the next app starts in the background.
            clear(AppState.class, AppState.getInstance(), "startedActivities", 0);
            clear(AppState.class, AppState.getInstance(), "enabled", false);
            // The clock starts again with each test: a tap of an earlier test must not block its taps.
            clear(com.quararex.lstt.benefits.util.ClickUtil.class, null, "lastClickTime", 0L);
            // A new-user red packet of this test must not hold back the next test's sign-in popup.
            clear(com.quararex.lstt.benefits.BenefitHelper.class, null, "newUserGuidShowTime", 0L);
            // Nor its home's surprise check the next test's home (the tab index it last handled).
            clear(com.quararex.lstt.benefits.surprise.BenefitSurpriseHelper.class, null, "mIndex", -1);
            // The next app's stored user is none: a sign-in of this test must not stay signed in.
            account.UserAccount.currentUser = user.UserConfig.DEFAULT_USER;
            // The browser's tabs are those of this test's pages.
            clear(com.melrara.browser.browser.helper.TabManager.class, null, "instance", null);
            // And its settings those of this test's app (the instance holds the app's preferences).
            clear(app.settings2.AppSettings.class, null, "instance", null);
            // And its database (history, bookmarks, recent inputs) that of this test's app.
            clear(browser.db.BrowserDbHelper.class, null, "instance", null);
            clear(browser.db.HistoryDao.class, null, "instance", null);
            clear(browser.db.BookmarkDao.class, null, "instance", null);
            clear(browser.db.InputRecentDao.class, null, "instance", null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ModuleHolder.INSTANCE.getModules().clear();
    }

    private static void clear(Class<?> cls, Object owner, String name, Object value)
            throws ReflectiveOperationException {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }
}
