package com.quararex.wifilocating.wxapi;

/**
 * Hears WeChat's answer to a request other than a sign-in (a mini program launch): its error code
 * and the extra message it carried.
 */
public interface OnWeChatResponse {
    void onResp(int errorCode, String transaction);
}
