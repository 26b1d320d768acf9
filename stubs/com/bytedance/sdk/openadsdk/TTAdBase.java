package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the CSJ (Pangle) ad SDK's loaded ads: each is one plain placeholder ad of its code id, which keeps the bidding notices it hears (an ad service, not rebuilt).
 */
abstract class TTAdBase implements TTClientBidding {
    final Context context;
    final String codeId;
    Double price;
    Boolean won;
    TTAppDownloadListener downloadListener;

    TTAdBase(Context context, String codeId) {
        this.context = context;
        this.codeId = codeId;
    }

    @Override
    public void win(Double price) {
        won = Boolean.TRUE;
    }

    @Override
    public void loss(Double price, String reason, String winBidder) {
        won = Boolean.FALSE;
    }

    @Override
    public void setPrice(Double price) {
        this.price = price;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new java.util.HashMap<>();
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public int getInteractionType() {
        return 2;
    }
}
