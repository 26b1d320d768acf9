package com.melrara.browser.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import iy.BrowserLauncher;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    @Test
    public void aLinkOpensInTheBrowserPage() {
        Application app = RuntimeEnvironment.getApplication();
        BrowserLauncher.open(app, "https://news.example/today.html");
        Intent started = shadowOf(app).getNextStartedActivity();
        started.setComponent(app.getPackageManager().resolveActivity(started, 0).getComponentInfo().getComponentName());
        assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());

        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(activity.webFragment.getWebView());
        WebView kernel = findWebView(activity.webFragment.getWebView());
        assertEquals("https://news.example/today.html", shadowOf(kernel).getLastLoadedUrl());
        assertNotNull(activity.bottomBarFragment.getView());
    }

    @Test
    public void withoutALinkTheHomePageOpens() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("wifi.intent.action.WEB_BROWSER").setPackage(app.getPackageName());
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        WebView kernel = findWebView(activity.webFragment.getWebView());
        assertEquals("file:///android_asset/page/home.html", shadowOf(kernel).getLastLoadedUrl());
    }

    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
