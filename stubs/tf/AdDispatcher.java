package tf;

import java.util.List;

import app.bridge.LinkParams;
import adlog.AdLog;

/**
 * Stand-in for the in-house ad SDK's traffic dispatcher (an ad service, not rebuilt), which
 * uploads the advertiser data of loaded ads: this build uploads nothing and logs how many items
 * each batch held.
 */
public class AdDispatcher {

    public static void dispatch(String type, int pos, List<LinkParams> items) {
        AdLog.log(type, "traffic batch of " + items.size() + " from network " + pos + " (not uploaded)");
    }
}
