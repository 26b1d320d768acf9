package vip.pay;

import android.app.Activity;

import com.quararex.wifilocating.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import paysdk.PayCallback;

import walletsign.WalletSign;
import walletsign.WalletSignCallback;

/**
 * Signs a VIP auto-renew contract: with the sign parameters (or in WeChat) through the WeChat
 * SDK's contract page, or with the wallet SDK's sign URL. Without WeChat the signing answers -99;
 * WeChat's answer (0 signed, else failed) comes back through WXEntryActivity.
 */
public class SignHelper {
    private static final int BUSINESS_TYPE_CONTRACT = 12;

    public static void signByParams(Activity activity, String signParams, PayCallback callback) {
        signInWechat(activity, signParams, callback);
    }

    public static void signByWechat(Activity activity, String signParams, PayCallback callback) {
        signInWechat(activity, signParams, callback);
    }

    public static void signByWallet(Activity activity, String signUrl, WalletSignCallback callback) {
        WalletSign.sign(activity, signUrl, callback);
    }

    private static void signInWechat(Activity activity, String signParams, final PayCallback callback) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WXEntryActivity.APP_ID, false);
        if (!api.isWXAppInstalled()) {
            callback.onResult(-99, "请安装最新版本的微信", null);
            return;
        }
        WXOpenBusinessWebview.Req req = new WXOpenBusinessWebview.Req();
        req.businessType = BUSINESS_TYPE_CONTRACT;
        HashMap<String, String> query = new HashMap<>();
        query.put("pre_entrustweb_id", signParams == null ? "" : signParams);
        req.queryInfo = query;
        WXEntryActivity.setListener((errorCode, transaction) -> {
            WXEntryActivity.setListener(null);
            callback.onResult(errorCode == 0 ? 0 : -2, null, transaction);
        });
        if (!api.sendReq(req)) {
            WXEntryActivity.setListener(null);
            callback.onResult(-2, null, null);
        }
    }
}
