package com.quararex.lstt.benefits;

import static com.quararex.lstt.benefits.BenefitsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elbebex.tools.clean.main.CleanMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import config.ConfigManager;
import core.AppContextHolder;
import delegate.AppDelegate;
import server.BenefitServer;
import settings.DynamicPrefs;

/** The surprise red packet over the home's first tab. */
@RunWith(RobolectricTestRunner.class)
public class BenefitSurpriseTest {

    @After
    public void tearDown() {
        BenefitServer.stop();
    }

    @Test
    public void theHomeShowsTheSurpriseRedPacketWhichOpensOnceItsWaitIsOverAndTheBackKeyClosesIt() throws Exception {
        BenefitServer server = BenefitServer.start();
        DynamicPrefs.setAgreementPending(RuntimeEnvironment.getApplication(), false);
        AppDelegate.getInstance().onPrivacyAgreed(true);
        ConfigManager.getInstance(RuntimeEnvironment.getApplication()).update("home_surpriseredbag", "{\"redbag_show\":1}");
        Intent entry = new Intent("wifi.intent.action.APP_CLEAN_ENTRY")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<CleanMainActivity> controller = Robolectric.buildActivity(CleanMainActivity.class, entry).setup();
        CleanMainActivity home = controller.get();

        waitFor(() -> home.findViewById(R.id.benefitSurpriseView) != null);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS); // the dialog, then the float ball
        View ball = home.findViewById(R.id.floatClickView);
        assertEquals(View.VISIBLE, ball.getVisibility());
        server.passTime(TimeUnit.MINUTES.toMillis(10));
        controller.pause().resume(); // the home's resume corrects the time by the server's
        TextView countdown = home.findViewById(R.id.ballTextView);
        waitFor(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return "立即领500金币".contentEquals(countdown.getText());
        });
        ball.performClick();
        waitFor(() -> server.coinsOf(AppContextHolder.getInstance().getDhid()) == 500);
        waitFor(() -> home.findViewById(R.id.successBtnView).getVisibility() == View.VISIBLE);

        home.onBackPressed();
        assertNull(home.findViewById(R.id.benefitSurpriseView));
        assertFalse(home.isFinishing());
    }

    @Test
    public void onItsFirstDayTheHomeShowsTheSurpriseSignWhichSignsTheDayOnTheServer() throws Exception {
        BenefitServer server = BenefitServer.start();
        DynamicPrefs.setAgreementPending(RuntimeEnvironment.getApplication(), false);
        AppDelegate.getInstance().onPrivacyAgreed(true);
        ConfigManager.getInstance(RuntimeEnvironment.getApplication())
                .update("home_surpriseredbag", "{\"checkin_allshow\":1,\"checkin_firstshow\":1}");
        Intent entry = new Intent("wifi.intent.action.APP_CLEAN_ENTRY")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        CleanMainActivity home = Robolectric.buildActivity(CleanMainActivity.class, entry).setup().get();

        waitFor(() -> home.findViewById(R.id.benefitSurpriseView) != null);
        waitFor(() -> server.coinsOf(AppContextHolder.getInstance().getDhid()) == 100);
    }
}
