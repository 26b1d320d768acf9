package com.elbebex.tools.jalrivio;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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

import app.jalrivio.JalriVioBannerHelper;
import delegate.AppDelegate;

@RunWith(RobolectricTestRunner.class)
public class LockGuideTest {

    @Test
    public void theBannerOpensTheLockGuideWithTheBundledTipsOfThisBrand() {
        AppDelegate.getInstance().onPrivacyAgreed(true);
        JalriVioBannerHelper helper = KoinJavaComponent.get(JalriVioBannerHelper.class);
        helper.dismissBanner(RuntimeEnvironment.getApplication(), JalriVioScene.CLEAN);

        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("wifi.intent.action.JALRIVIO", intent.getAction());
        intent.setClass(RuntimeEnvironment.getApplication(), JalriVioActivity.class);
        JalriVioActivity guide = Robolectric.buildActivity(JalriVioActivity.class, intent).setup().get();

        assertEquals("打开最近任务列表，找到要保留的应用", ((TextView) guide.findViewById(R.id.tipsView)).getText().toString());
        assertEquals(3, ((RecyclerView) guide.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
