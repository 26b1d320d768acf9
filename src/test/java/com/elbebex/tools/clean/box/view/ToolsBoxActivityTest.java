package com.elbebex.tools.clean.box.view;

import static support.TestSupport.events;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.webcamx666.clean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import delegate.AppDelegate;

@RunWith(RobolectricTestRunner.class)
public class ToolsBoxActivityTest {

    @Test
    public void showsTheBundledToolsAndOpensTheTappedOne() throws InterruptedException {
        AppDelegate.getInstance().onPrivacyAgreed(true);
        ToolsBoxActivity activity = Robolectric.buildActivity(ToolsBoxActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.homeCardRecyclerview);
        // The page loads on an IO thread and is handed to the main thread.
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(10, list.getAdapter().getItemCount());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the tools on screen are reported once, past the section title", 1,
                events("wifitools_into_show", "module=clean"));

        View card = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("垃圾清理", ((TextView) card.findViewById(R.id.titleView)).getText().toString());
        card.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("wifi.intent.action.clean", started.getAction());
        assertEquals(activity.getPackageName(), started.getPackage());
        assertEquals("toolsbox", started.getStringExtra("source"));
        assertEquals("the click is reported with the tool's module", 1, events("wifitools_into_click", "module=clean"));
    }
}
