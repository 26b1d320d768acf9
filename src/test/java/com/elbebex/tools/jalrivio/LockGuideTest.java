package com.elbebex.tools.jalrivio;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbebex.tools.clean.alone.R;
import com.elbebex.tools.clean.main.ResultActivity;
import com.elbebex.tools.jalrivio.view.JalriVioActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import config.ConfigManager;
import delegate.AppDelegate;

@RunWith(RobolectricTestRunner.class)
public class LockGuideTest {

    @Test
    public void theResultPagesBannerOpensTheLockGuideWithTheBundledTipsOfThisBrand() {
        AppDelegate.getInstance().onPrivacyAgreed(true);
        ConfigManager.getInstance(RuntimeEnvironment.getApplication())
                .update("lockapp_guide", "{\"whole_switch\":1,\"clean_switch\":1}");
        Intent result = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("from", "clean");
        ResultActivity page = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView cards = page.findViewById(R.id.rv_card);
        ((ViewGroup) cards.getChildAt(0)).getChildAt(0).performClick();

        Intent intent = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals("wifi.intent.action.JALRIVIO", intent.getAction());
        intent.setClass(RuntimeEnvironment.getApplication(), JalriVioActivity.class);
        JalriVioActivity guide = Robolectric.buildActivity(JalriVioActivity.class, intent).setup().get();

        assertEquals("打开最近任务列表，找到要保留的应用", ((TextView) guide.findViewById(R.id.tipsView)).getText().toString());
        assertEquals(3, ((RecyclerView) guide.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
