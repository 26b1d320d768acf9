package com.melrara.browser.webcore.spider;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebSpiderRequest2Test {

    @Test
    public void aPageStartsAndFinishesLoadingThroughTheClient() {
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        WebSpiderRequest2 client = new WebSpiderRequest2(null);
        client.onPageStarted(view, "https://news.example/", null);
        client.onPageFinished(view, "https://news.example/");
    }
}
