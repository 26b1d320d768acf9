package com.elbebex.tools.clean.main.cleanhome.guide;

import static support.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elbebex.tools.clean.box.view.ToolsBoxActivity;
import com.elbebex.tools.clean.main.CleanMainActivity;
import com.webcamx666.clean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

import app.zalmenia.GuideFileCache;
import config.ConfigManager;
import delegate.AppDelegate;
import utils.UrlFileNames;

@RunWith(RobolectricTestRunner.class)
public class CleanMainGuideTest {
    private static final String CENTER = "https://static.cleaner.example/guide/defrag_center.png";
    private static final String BACK = "https://static.cleaner.example/guide/defrag_back.png";

    private static void cacheImage(String url) throws Exception {
        File file = GuideFileCache.INSTANCE.getImageFile(UrlFileNames.toFileName(url));
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1});
        }
    }

    @Test
    public void afterUsingOneGuidedFunctionTheHomeGuidesToTheNext() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDelegate.getInstance().onPrivacyAgreed(true);
        ConfigManager.getInstance(app).update("function_guide", "{\"switch\":1}");
        cacheImage(CENTER);
        cacheImage(BACK);

        ActivityController<CleanMainActivity> home = Robolectric.buildActivity(CleanMainActivity.class,
                new Intent("wifi.intent.action.APP_CLEAN_ENTRY").setPackage(app.getPackageName())).setup();
        Fragment clean = home.get().getSupportFragmentManager().findFragmentByTag("Clean");
        RecyclerView cards = clean.getView().findViewById(R.id.homeCardRecyclerview);
        waitFor(() -> cards.getAdapter().getItemCount() > 0);
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1080, 1920);

        // The user opens the clean card (guide 1), uses that page, and comes back home.
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> false);
        home.pause();
        ActivityController<ToolsBoxActivity> tool = Robolectric.buildActivity(ToolsBoxActivity.class).setup();
        tool.pause();
        shadowOf(home.get()).clearNextStartedActivities();
        home.resume();

        Intent guide = shadowOf(home.get()).getNextStartedActivity();
        assertEquals("wifi.intent.action.CLEAN_MAIN_GUIDE", guide.getAction());
        CleanMainGuideActivity page = Robolectric.buildActivity(CleanMainGuideActivity.class, guide).setup().get();
        assertEquals("碎片整理", ((TextView) page.findViewById(R.id.title)).getText().toString());
        page.findViewById(R.id.buttonView).performClick();
        assertEquals("wifi.intent.action.defragmentation",
                shadowOf(page).getNextStartedActivity().getAction());
    }
}
