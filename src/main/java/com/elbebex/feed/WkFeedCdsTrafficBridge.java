/*
 * Process-wide relay that forwards lists of LinkParams or single items, tagged with a source
 * string and an SDK type, to one registered callback. Empty input and a missing callback both make
 * dispatch a no-op.
 */
package com.elbebex.feed;

import app.bridge.LinkParams;

import java.util.List;

public class WkFeedCdsTrafficBridge {

    public static volatile WkFeedCdsTrafficBridge instance = null;
    public TrafficTag tag = null;
    public TrafficCallback callback = null;

    public static WkFeedCdsTrafficBridge getInstance() {
        // Double-checked locking on the volatile field creates exactly one instance, even under
        // concurrent first calls.
        if (instance == null) {
            synchronized (WkFeedCdsTrafficBridge.class) {
                if (instance == null) {
                    instance = new WkFeedCdsTrafficBridge();
                }
            }
        }
        return instance;
    }

    public void dispatchList(String  where, @SdkType int  type, List<LinkParams> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        if (this.callback != null) {
            this.callback.onList(where,type, items);
        }
    }

    public void dispatchItem(String  where, @SdkType int  type, LinkParams item) {
        if (item == null) {
            return;
        }
        if (this.callback != null) {
            this.callback.onItem(where, type, item);
        }
    }

    public void setCallback(TrafficCallback callback) {
        // Only one callback is held: setting a new one replaces the old, and null stops all
        // delivery.
        this.callback = callback;
    }

    public interface TrafficTag {
    }

    public @interface Where {
    }

    public @interface SdkType {
    }

    public interface TrafficCallback {
        void onList(String where,@SdkType int type, List<LinkParams> items);

        void onItem(String where,@SdkType int type, LinkParams item);
    }
}
