package proxy;

import android.content.Context;

import java.util.List;

import adlog.AdLog;
import loader.BidListener;

/**
 * Stand-in for the in-house ad SDK's listener wrapper (an ad service, not rebuilt): passes a
 * load's result on to the app's listener once, logging the slot it was for.
 */
public class ListenerProxy<T> implements BidListener<T> {
    private final BidListener<T> listener;
    private final String slotId;
    private final boolean prefetch;
    private boolean done;

    public ListenerProxy(Context context, BidListener<T> listener, String slotId, boolean prefetch) {
        this.listener = listener;
        this.slotId = slotId;
        this.prefetch = prefetch;
    }

    @Override
    public void onSuccess(List<T> list) {
        if (done) {
            return;
        }
        done = true;
        AdLog.log(slotId, "loaded " + (list == null ? 0 : list.size()) + (prefetch ? " (prefetch)" : ""));
        if (listener != null) {
            listener.onSuccess(list);
        }
    }

    @Override
    public void onFail(String code, String msg) {
        if (done) {
            return;
        }
        done = true;
        AdLog.log(slotId, "load failed " + code + " " + msg);
        if (listener != null) {
            listener.onFail(code, msg);
        }
    }
}
