package com.quararex.lstt.benefits;

import static com.quararex.lstt.benefits.BenefitsTestSupport.waitFor;
import static com.quararex.lstt.benefits.BenefitsTestSupport.watchRewardVideo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.TestSupport.events;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.elbebex.tools.clean.main.CleanMainActivity;
import com.quararex.lstt.benefits.dialog.RewardDoubleSuccessDialogActivity;
import com.quararex.lstt.benefits.dialog.RewardResultDialogActivity;
import com.quararex.lstt.benefits.newuser.NewUserRedPacketDialog;
import com.quararex.lstt.benefits.signin.IntegralSignInUtils;
import com.quararex.lstt.benefits.signin.SignInDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import config.ConfigManager;
import core.AppContextHolder;
import delegate.AppDelegate;
import server.BenefitServer;
import settings.DynamicPrefs;

/** The sign-in popup that the home's Benefits tab opens while today is not signed. */
@RunWith(RobolectricTestRunner.class)
public class SignInDialogTest {

    @After
    public void tearDown() {
        BenefitServer.stop();
    }

    @Test
    public void theBenefitsTabOpensTheSignInPopupWhoseButtonLeadsThroughTheVideoToTheResultPageWhoseDoubleOpensThroughTheHome() throws Exception {
        BenefitServer.start();
        DynamicPrefs.setAgreementPending(RuntimeEnvironment.getApplication(), false);
        AppDelegate.getInstance().onPrivacyAgreed(true);
        Intent entry = new Intent("wifi.intent.action.APP_CLEAN_ENTRY")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<CleanMainActivity> controller = Robolectric.buildActivity(CleanMainActivity.class, entry).setup();
        CleanMainActivity home = controller.get();
        home.getTabBar().getChildAt(home.getTabIndex("Benefits")).performClick();

        Intent[] popup = {null};
        waitFor(() -> (popup[0] = Shadows.shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(SignInDialog.class.getName(), popup[0].getComponent().getClassName());
        SignInDialog dialog = Robolectric.buildActivity(SignInDialog.class, popup[0]).setup().get();
        dialog.findViewById(R.id.btn_sign_in_normal).performClick();
        watchRewardVideo();

        Intent result = Shadows.shadowOf(dialog).getNextStartedActivity();
        assertEquals(RewardResultDialogActivity.class.getName(), result.getComponent().getClassName());
        RewardResultDialogActivity page = Robolectric.buildActivity(RewardResultDialogActivity.class, result).setup().get();
        page.findViewById(R.id.btn_double).performClick();
        watchRewardVideo();

        Intent back = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals("benefit_double_page", back.getStringExtra("jump_benefit"));
        assertTrue("the result page closes, so its double cannot be taken again", page.isFinishing());
        controller.newIntent(back);
        watchRewardVideo(); // the interstitial over the home
        Intent doubled = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(RewardDoubleSuccessDialogActivity.class.getName(), doubled.getComponent().getClassName());
        assertEquals(BenefitFunType.SIGN_IN, doubled.getSerializableExtra("fun_type"));
    }

    private static Dialog newUserRedPacket() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof NewUserRedPacketDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void onAFirstInstallTheBenefitsTabShowsTheNewUserRedPacketInsteadOfThePopupAndOpeningItGrantsItsCoins() throws Exception {
        BenefitServer server = BenefitServer.start();
        DynamicPrefs.setAgreementPending(RuntimeEnvironment.getApplication(), false);
        AppDelegate.getInstance().onPrivacyAgreed(true);
        ConfigManager.getInstance(RuntimeEnvironment.getApplication()).update("benefit_newuser", "{\"redpacket_switch\":1}");
        Intent entry = new Intent("wifi.intent.action.APP_CLEAN_ENTRY")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        CleanMainActivity home = Robolectric.buildActivity(CleanMainActivity.class, entry).setup().get();
        home.getTabBar().getChildAt(home.getTabIndex("Benefits")).performClick();

        Dialog[] packet = {null};
        waitFor(() -> (packet[0] = newUserRedPacket()) != null);
        packet[0].findViewById(R.id.new_user_open).performClick();
        Intent[] result = {null};
        waitFor(() -> (result[0] = Shadows.shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(RewardResultDialogActivity.class.getName(), result[0].getComponent().getClassName());
        assertEquals(BenefitFunType.NEW_USER_RED_PACKET, result[0].getSerializableExtra("fun_type"));
        assertEquals(3000, server.coinsOf(AppContextHolder.getInstance().getDhid()));
    }

    @Test
    public void theNewVersionsPopupShowsTheWeekAndSignsByItselfAfterItsCountdownThroughTheVideo() throws Exception {
        BenefitServer.start();
        ConfigManager.getInstance(RuntimeEnvironment.getApplication()).update("taichi_V1_LSKEY_114436", "B");
        DynamicPrefs.setAgreementPending(RuntimeEnvironment.getApplication(), false);
        AppDelegate.getInstance().onPrivacyAgreed(true);
        Intent entry = new Intent("wifi.intent.action.APP_CLEAN_ENTRY")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        CleanMainActivity home = Robolectric.buildActivity(CleanMainActivity.class, entry).setup().get();
        home.getTabBar().getChildAt(home.getTabIndex("Benefits")).performClick();

        Intent[] popup = {null};
        waitFor(() -> (popup[0] = Shadows.shadowOf(home).getNextStartedActivity()) != null);
        SignInDialog dialog = Robolectric.buildActivity(SignInDialog.class, popup[0]).setup().get();
        waitFor(() -> dialog.findViewById(R.id.sign_in_list).getVisibility() == View.VISIBLE);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        watchRewardVideo();
        Intent result = Shadows.shadowOf(dialog).getNextStartedActivity();
        assertEquals(RewardResultDialogActivity.class.getName(), result.getComponent().getClassName());
    }

    @Test
    public void theSignSectionsStandardEventIsReportedUnderItsNameWithItsSource() {
        IntegralSignInUtils.eventV6Standard("sign_section_show", "tab");
        assertEquals(1, events("sign_section_show", "\"source\":\"tab\""));
    }
}
