/*
 * Sends ad-tracking URLs off the caller's thread. Each call wraps the URLs in an AdEventTask and
 * hands it to one shared cached thread pool, so the requests run later on a pool thread. Access
 * goes through a lazily created process-wide instance.
 */
package ad.event;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdEventDispatcher {
    public static AdEventDispatcher instance = null;
    public final ExecutorService executor = Executors.newCachedThreadPool();

    public static AdEventDispatcher getInstance() {
        // The unlocked test skips the lock once an instance exists; the second test inside the
        // lock stops two racing callers from each building one.
        if (instance == null) {
            synchronized (AdEventDispatcher.class) {
                if (instance == null) {
                    instance = new AdEventDispatcher();
                }
            }
        }
        return instance;
    }

    public void onAdEvent(String url) {
        if (TextUtils.isEmpty(url)) return;
        ArrayList<String> list = new ArrayList<>();
        list.add(url);
        AdEventTask task = new AdEventTask(list);
        executor.execute(task);
    }

    public void onAdEvent(List<String> urls) {
        // Null or empty lists are dropped. Otherwise the task iterates the caller's own list
        // object, not a copy, on a pool thread.
        if (urls != null && urls.size() > 0) {
            AdEventTask task = new AdEventTask(urls);
            executor.execute(task);
        }
    }
}
