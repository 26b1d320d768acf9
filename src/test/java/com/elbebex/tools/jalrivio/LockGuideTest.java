package com.elbebex.tools.jalrivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbebex.tools.clean.alone.R;
import com.elbebex.tools.clean.main.ResultActivity;
import com.elbebex.tools.jalrivio.view.JalriVioActivity;
import com.elbebex.tools.jalrivio.view.JalriVioBannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.support.PrefStore;
import config.ConfigManager;
import delegate.AppDelegate;

@RunWith(RobolectricTestRunner.class)
public class LockGuideTest {

    @Test
    public void theResultPagesBannerOpensTheLockGuideWithTheBundledTipsOfThisBrandOncePerItsFrequency() {
        AppDelegate.getInstance().onPrivacyAgreed(true);
        ConfigManager.getInstance(RuntimeEnvironment.getApplication())
                .update("lockapp_guide", "{\"whole_switch\":1,\"clean_switch\":1,\"clean_freq\":60}");
        View banner = resultPageBanner();
        banner.performClick();
        Intent intent = Shadows.shadowOf((ResultActivity) banner.getContext()).getNextStartedActivity();

        // A second result page within the 60 minutes shows no banner; once they have passed, it does.
        assertNull(resultPageBanner());
        PrefStore.putLong("wkTools_recent_lock", "recent_lock_clean_stamp", System.currentTimeMillis() - 61 * 60 * 1000L);
        assertNotNull(resultPageBanner());

        assertEquals("wifi.intent.action.JALRIVIO", intent.getAction());
        intent.setClass(RuntimeEnvironment.getApplication(), JalriVioActivity.class);
        JalriVioActivity guide = Robolectric.buildActivity(JalriVioActivity.class, intent).setup().get();

        assertEquals("打开最近任务列表，找到要保留的应用", ((TextView) guide.findViewById(R.id.tipsView)).getText().toString());
        assertEquals(3, ((RecyclerView) guide.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** The banner on a new clean result page, or null where the page shows none. */
    private static View resultPageBanner() {
        Intent result = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("from", "clean");
        ResultActivity page = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView cards = page.findViewById(R.id.rv_card);
        View first = ((ViewGroup) cards.getChildAt(0)).getChildAt(0);
        return first instanceof JalriVioBannerView ? first : null;
    }
}
