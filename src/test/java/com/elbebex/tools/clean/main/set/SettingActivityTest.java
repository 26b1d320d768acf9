package com.elbebex.tools.clean.main.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melrara.browser.BrowserTestPages;
import com.melrara.browser.settings.FeedbackActivity;
import com.webcamx666.clean.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import browserapi.BrowserApiServer;
import config.ConfigManager;
import request.RequestExecutor;
import server.BenefitServer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private BrowserApiServer browserServer;

    @After
    public void stopServer() throws Exception {
        BenefitServer.stop();
        if (browserServer != null) {
            browserServer.stop();
        }
    }

    @Test
    public void theEntriesOpenTheAboutPageWithTheVersionAndTheAgreementInTheAppsBrowser() throws Exception {
        // The page asks the benefit server whether WeChat is bound.
        BenefitServer.start();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The game booster entry shows only in the booster's own package (PackageChecker), not in this one.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_game_acc_set_app).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_game_acc_set_app_line).getVisibility());

        activity.findViewById(R.id.tv_set_about_us).performClick();
        Intent toAbout = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), toAbout.getComponent().getClassName());
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = "3.2.1";
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, toAbout).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("V 3.2.1", ((TextView) about.findViewById(R.id.app_version)).getText().toString());

        activity.findViewById(R.id.tv_set_service_agreement).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals("wifi.intent.action.BROWSER", browser.getAction());
        assertEquals("https://static.cleaner.example/apps-static/cleanmaster/a/agreement/cn.html",
                browser.getDataString());
        assertEquals(activity.getPackageName(), browser.getPackage());
    }

    @Test
    public void accountSafetyAsksASignedOutUserToSignInAndTheVersionCheckSaysItIsTheLatest() throws Exception {
        BenefitServer.start();
        ConfigManager.getInstance(RuntimeEnvironment.getApplication()).update("auth_config",
                "{\"sec_entrance_switch\":1,\"sec_entrance_url\":\"https://static.cleaner.example/safe.html\"}");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

        View safety = activity.findViewById(R.id.tv_set_account_safe);
        assertEquals(View.VISIBLE, safety.getVisibility());
        safety.performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals("activity.AuthActivity",
                login.resolveActivity(activity.getPackageManager()).getClassName());
        assertEquals(2, login.getIntExtra("loginMode", 0));

        activity.findViewById(R.id.tv_set_version_update).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.set_version_is_latest), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void helpAndFeedbackOpensTheFeedbackPageThatSendsTheTextToTheServer() throws Exception {
        BenefitServer.start();
        browserServer = new BrowserApiServer();
        ConfigManager.getInstance(RuntimeEnvironment.getApplication())
                .update(RequestExecutor.SERVER_KEY, browserServer.start());
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

        activity.findViewById(R.id.tv_set_feedback).performClick();
        Intent toFeedback = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(),
                toFeedback.resolveActivity(activity.getPackageManager()).getClassName());
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, toFeedback).setup().get();
        RecyclerView categories = feedback.findViewById(R.id.recycle_view);
        BrowserTestPages.layout(categories);
        categories.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        feedback.detailFragment.contentEdit.setText("Cleaning stops halfway");
        feedback.detailFragment.submit();
        waitFor(feedback::isFinishing);
        assertTrue(feedback.isFinishing());
        assertTrue(browserServer.getFeedbacks().get(0).optString("content").endsWith("Cleaning stops halfway"));
    }
}
