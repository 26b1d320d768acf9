package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the CSJ (Pangle) ad SDK's bidding notices: every loaded ad hears whether it won or lost (an ad service, not rebuilt).
 */
public interface TTClientBidding {
    void win(Double price);

    void loss(Double price, String reason, String winBidder);

    void setPrice(Double price);
}
