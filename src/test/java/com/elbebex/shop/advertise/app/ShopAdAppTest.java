package com.elbebex.shop.advertise.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.banner.AdBannerController;
import delegate.AppDelegate;
import messaging.CodedMessageHandler;
import shop.ad.AdManager;

@RunWith(RobolectricTestRunner.class)
public class ShopAdAppTest {


    @Test
    public void thePreloadMessageFillsTheShopAdCacheAndABannerShowsItsAd() throws Exception {
        AppDelegate.getInstance().onPrivacyAgreed(true);
        CodedMessageHandler.dispatch(Message.obtain(null, 128707));
        long deadline = System.currentTimeMillis() + 5000;
        while (AdManager.getInstance().cache.cacheMap.get("feed") == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(1, AdManager.getInstance().cache.cacheMap.get("feed").size());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setVisibility(View.GONE);
        new AdBannerController().showBannerAd(container, "feed");
        assertEquals(View.VISIBLE, container.getVisibility());
        assertTrue(container.getChildAt(0) instanceof ImageView);
    }
}
