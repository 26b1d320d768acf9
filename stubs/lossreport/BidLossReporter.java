package lossreport;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import core.Analytics;

/**
 * Stand-in for the in-house ad SDK's bid-loss reporter (an ad service, not rebuilt): a bid whose
 * best price stays under the position's cpm floor is reported as lost, once.
 */
public class BidLossReporter {
    private final String key;
    private final String posId;
    private String requestId;
    private String adType;
    private int bidType;
    private int cpmFloor;
    private boolean reported;

    public BidLossReporter(Context context, String key, String posId) {
        this.key = key;
        this.posId = posId;
    }

    public void init(String requestId, String adType, int bidType, int adxFloor, int cpmFloor, int levelFloor) {
        this.requestId = requestId;
        this.adType = adType;
        this.bidType = bidType;
        this.cpmFloor = cpmFloor;
        this.reported = false;
    }

    public boolean shouldReport(String source, String posId, int minPrice, int maxPrice, boolean direct) {
        return !direct && cpmFloor > 0 && maxPrice < cpmFloor;
    }

    public void report() {
        if (reported) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("key", key);
        params.put("posId", posId);
        params.put("requestId", requestId);
        params.put("adType", adType);
        params.put("bidType", bidType);
        Analytics.onExtEvent("da_thirdsdk_bidloss", params);
        reported = true;
    }

    public boolean isReported() {
        return reported;
    }
}
