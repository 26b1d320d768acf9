/*
 * Resolves host names through the shared SvpnShared lookup, collecting HostItems that arrive at a
 * callback registered under the "dns" key. The call blocks on a one-shot latch. The callback
 * releases it when it receives a null item as the end marker; otherwise the wait stops after
 * timeoutSeconds. Whatever arrived by then is returned, or an empty list if nothing did.
 */
package pelvaren.probe;

import com.elbebex.safecommand.service.SvpnShared;
import com.elbebex.wifiseccheck.item.HostItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import util.DebugLog;

/**
 * Resolves the given host names through SvpnShared and waits until the lookup reports
 * completion or the timeout expires.
 */
public class DnsProbeTask implements ProbeTask<List<HostItem>> {

    /**
     * Count of one, released by the callback when a null HostItem signals the end of results.
     */
    public CountDownLatch latch;

    /**
     * Filled by the callback. It stays null until the first host arrives, and getResult maps that
     * case to an empty list.
     */
    public List<HostItem> result;

    public int timeoutSeconds;

    public String[] hosts;

    public SvpnShared shared;

    /**
     * The fixed probe host is put in front of the caller's hosts. A null hosts array stays null,
     * because addHost skips it.
     */
    public DnsProbeTask(String[] hosts) {
        latch = new CountDownLatch(1);
        timeoutSeconds = 5;
        this.hosts = hosts;
        addHost("sec.probe.example");
        shared = SvpnShared.getInstance();
    }

    // Puts the given host in front of the existing host list.
    public final void addHost(String host) {
        if (hosts != null) {
            // Copies into an array one slot longer with host at index 0. For example, {"a","b"}
            // becomes {host,"a","b"}.
            String[] tmp = new String[hosts.length + 1];
            tmp[0] = host;
            for (int i = 1; i <= hosts.length; i++) {
                tmp[i] = hosts[i - 1];
            }

            hosts = tmp;
        }
    }

    @Override
    public List<HostItem> call() throws Exception {
        DebugLog.info("--->", "Dns A");
        runLookup();
        DebugLog.info("--->", "Dns B");
        return getResult();
    }

    public final void runLookup() {
        shared.addCallback("dns", new SvpnShared.Callback() {
            @Override
            public void onHostReady(HostItem hostItem) {
                if (hostItem != null) {
                    if (result == null) {
                        result = new ArrayList();
                    }
                    result.add(hostItem);
                } else {
                    DebugLog.debug("--->", "DNS Result is Empty");
                    latch.countDown();
                }
            }
        });

        // Starts the lookup only after the callback is registered, so results delivered during the
        // call are not missed.
        shared.JNI_GetHostByName(hosts, new HostItem(null, null));

        try {
            // Waits at most timeoutSeconds. On timeout, await's false return is ignored and the
            // partial results are kept.
            latch.await(timeoutSeconds, TimeUnit.SECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Unregisters the "dns" callback in every case, so items arriving after the wait are
            // no longer added.
            shared.removeCallback("dns");
        }
    }

    public final List<HostItem> getResult() {
        return result == null ? Collections.EMPTY_LIST : result;
    }
}
