package com.elbebex.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;

import com.elbebex.account.R;
import com.elbebex.tools.clean.main.set.SettingActivity;
import com.quararex.lstt.benefits.signin.IntegralSignInUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import activity.AuthActivity;
import config.ConfigManager;
import core.UserAccount;
import server.AccountServer;
import server.BenefitServer;

@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {

    @Before
    public void setUp() throws Exception {
        AccountServer.start();
    }

    @After
    public void tearDown() {
        AccountServer.stop();
        BenefitServer.stop();
    }

    private static AuthActivity openSignIn(Context app) {
        IntegralSignInUtils.toLogin(app);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("wifi.intent.action.ADD_ACCOUNT_MAIN", intent.getAction());
        intent.setClass(app, AuthActivity.class);
        return Robolectric.buildActivity(AuthActivity.class, intent).setup().get();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    @Test
    public void theCodeStepSignsTheUserInAndClosesTheSignInScreen() throws Exception {
        AuthActivity activity = openSignIn(RuntimeEnvironment.getApplication());

        ((EditText) activity.findViewById(R.id.auth_phone_input)).setText("13800002222");
        activity.findViewById(R.id.auth_phone_next).performClick();
        ShadowLooper.idleMainLooper();
        EditText code = activity.findViewById(R.id.step2_et_input_verify_code);
        code.setText("123456");
        assertFalse(UserAccount.getInstance().isLoggedIn());
        activity.findViewById(R.id.wk_btn_login_verify).performClick();

        waitFor(activity::isFinishing);
        assertTrue(UserAccount.getInstance().isLoggedIn());
        assertEquals("13800002222", UserAccount.getInstance().getUserPhone());
    }

    @Test
    public void oneAuthConfigValueTurnsOnTheSettingsSafetyEntryAndColoursTheSignInButton() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ConfigManager.getInstance(app).update("auth_config",
                "{\"sec_entrance_switch\":1,\"step2_button_color\":\"#FF0000\"}");
        BenefitServer.start();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(com.webcamx666.clean.R.id.tv_set_account_safe).getVisibility());

        AuthActivity activity = openSignIn(app);
        ((EditText) activity.findViewById(R.id.auth_phone_input)).setText("13800003333");
        activity.findViewById(R.id.auth_phone_next).performClick();
        ShadowLooper.idleMainLooper();
        View confirm = activity.findViewById(R.id.wk_btn_login_verify);
        assertEquals(Color.RED, ((ColorDrawable) confirm.getBackground()).getColor());
    }
}
