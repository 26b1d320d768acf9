package bidcallback;

import java.util.List;

import admodel.AdInfo;

/**
 * Stand-in for the in-house ad SDK's bidding result callback (an ad service, not rebuilt): told
 * the winning ad and all bids.
 */
public interface LevelBidCallback {
    void onBidSuccess(AdInfo winner, List<AdInfo> bids, boolean timeout);
}
