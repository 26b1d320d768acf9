package com.quararex.wifilocating.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import messaging.CodedMessageHandler;

/**
 * The screen WeChat returns to. A sign-in answer (SendAuth.Resp) goes out on the app's coded
 * message bus as 128803; any other answer goes to the listener set for it. The screen closes at
 * once.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public static final int MSG_WX_AUTH = 128803;
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Hears the outcome of a WeChat sign-in: the bound account, or only the code.
     */
    public interface AuthListener {
        void onResp(JSONObject data);
    }

    private static AuthListener authListener;
    private static boolean onlyGetCode;
    private static OnWeChatResponse listener;

    private IWXAPI api;

    /**
     * The listener of the next sign-in; with onlyGetCode the WeChat account is not bound, the
     * listener gets the code alone.
     */
    public static void setAuthListener(AuthListener listener, boolean onlyCode) {
        authListener = listener;
        onlyGetCode = onlyCode;
    }

    public static AuthListener getAuthListener() {
        return authListener;
    }

    public static boolean isOnlyGetCode() {
        return onlyGetCode;
    }

    public static void setListener(OnWeChatResponse response) {
        listener = response;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        try {
            if (!api.handleIntent(getIntent(), this)) {
                finish();
            }
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (api != null) {
            api.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            CodedMessageHandler.dispatch(MSG_WX_AUTH, resp);
        } else if (listener != null) {
            listener.onResp(resp.errCode, resp.transaction);
        }
        finish();
    }
}
