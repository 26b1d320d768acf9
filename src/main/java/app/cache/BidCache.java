package app.cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import admodel.AdInfo;

/**
 * The bids of a level bidding per target id, in the order they came; a used bid stays listed but
 * is marked used.
 */
public class BidCache {
    private final Map<String, List<AdInfo>> bids = new HashMap<>();

    public synchronized List<AdInfo> getBids(String targetId) {
        List<AdInfo> list = bids.get(targetId);
        return list == null ? new ArrayList<AdInfo>() : new ArrayList<>(list);
    }

    /** The first unused bid of the target, or null. */
    public synchronized AdInfo getFirst(String targetId) {
        List<AdInfo> list = bids.get(targetId);
        if (list != null) {
            for (AdInfo info : list) {
                if (!info.isUsed()) {
                    return info;
                }
            }
        }
        return null;
    }

    public synchronized void markUsed(AdInfo adInfo) {
        adInfo.setUsed(true);
    }

    public synchronized void removeAll(List<AdInfo> list) {
        if (list == null) {
            return;
        }
        for (List<AdInfo> targetBids : bids.values()) {
            targetBids.removeAll(list);
        }
    }
}
