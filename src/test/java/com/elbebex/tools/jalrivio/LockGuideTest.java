package com.elbebex.tools.jalrivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elbebex.tools.clean.alone.R;
import com.elbebex.tools.facade.lock.JalriVioScene;
import com.elbebex.tools.jalrivio.view.JalriVioActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.lockapi.JalriVioBannerProvider;
import config.ConfigManager;
import delegate.AppDelegate;
import lockservice.RecentLockService;

@RunWith(RobolectricTestRunner.class)
public class LockGuideTest {

    @Test
    public void theResultPagesBannerOpensTheLockGuideWithTheBundledTipsOfThisBrand() {
        AppDelegate.getInstance().onPrivacyAgreed(true);
        ConfigManager.getInstance(RuntimeEnvironment.getApplication())
                .update("lockapp_guide", "{\"whole_switch\":1,\"clean_switch\":1}");
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(page);
        page.setContentView(container);
        JalriVioBannerProvider banner = (JalriVioBannerProvider) KoinJavaComponent.get(RecentLockService.class);
        assertTrue(banner.showBanner(container, JalriVioScene.CLEAN));
        ShadowLooper.idleMainLooper();
        container.getChildAt(0).performClick();

        Intent intent = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals("wifi.intent.action.JALRIVIO", intent.getAction());
        intent.setClass(RuntimeEnvironment.getApplication(), JalriVioActivity.class);
        JalriVioActivity guide = Robolectric.buildActivity(JalriVioActivity.class, intent).setup().get();

        assertEquals("打开最近任务列表，找到要保留的应用", ((TextView) guide.findViewById(R.id.tipsView)).getText().toString());
        assertEquals(3, ((RecyclerView) guide.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
