package vip.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elbebex.core.pay.ui.PaymentActivity;
import com.elbebex.settings.vip.R;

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

import app.ad.VipPageLauncher;
import core.HttpHelper;
import core.UserAccount;
import network.ServerResponse;
import pay.PaidForTests;
import proto.VerifyCodeLoginRequest;
import proto.VerifyCodeLoginResponse;
import server.AccountServer;
import user.UserInfo;
import vipcore.VipManager;

@RunWith(RobolectricTestRunner.class)
public class VipPurchaseTest {
    private AccountServer server;

    @Before
    public void setUp() throws Exception {
        server = AccountServer.start();
        signIn("13800001111");
    }

    @After
    public void tearDown() {
        PaidForTests.set(false);
        AccountServer.stop();
    }

    /** Signs in through the account server's SMS sign-in, as the login screen does. */
    private static void signIn(String mobile) throws Exception {
        UserAccount account = UserAccount.getInstance();
        byte[] body = VerifyCodeLoginRequest.newBuilder().setCountryCode("86").setMobile(mobile).setVerifyCode("123456")
                .build().toByteArray();
        byte[] request = account.encryptRequest("00200418", body, true);
        ServerResponse response = account.decryptResponse("00200418", HttpHelper.post(account.getServerUrl(), request), true, request);
        VerifyCodeLoginResponse login = VerifyCodeLoginResponse.parseFrom(response.getData());
        UserInfo info = new UserInfo();
        info.token = login.getToken();
        info.uhid = login.getUhid();
        info.phone = mobile;
        account.saveUserInfo(info);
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

    private PaymentActivity openPurchasePage() {
        VipPageLauncher.launch(RuntimeEnvironment.getApplication(), 1, null);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
    }

    @Test
    public void aPaidOrderMakesTheUserVipOnlyOnceTheServerHasTheOrderPaid() throws Exception {
        PaidForTests.set(true);
        PaymentActivity page = openPurchasePage();
        page.findViewById(R.id.vip_buy).performClick();
        waitFor(() -> VipManager.getInstance().isVip());
        assertEquals(1, server.orderStatus("T1"));
    }

    @Test
    public void anUnpaidOrderLeavesTheUserWithoutVip() throws Exception {
        PaymentActivity page = openPurchasePage();
        page.findViewById(R.id.vip_buy).performClick();
        waitFor(() -> server.orderStatus("T1") == 0);
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(VipManager.getInstance().isVip());
        assertTrue(UserAccount.getInstance().isLoggedIn());
    }
}
