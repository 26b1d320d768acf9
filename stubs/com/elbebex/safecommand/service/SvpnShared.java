package com.elbebex.safecommand.service;

import com.elbebex.wifiseccheck.item.HostItem;
import com.elbebex.wifiseccheck.item.NeighbourItem;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the security SDK's native service (a JNI library, not rebuilt). Host lookups are
 * done by the platform's resolver and the neighbour scan reads the system's neighbour (ARP) table
 * instead of probing the network; results go to the registered callbacks, each list ended by a
 * null item, on a worker thread.
 */
public class SvpnShared {
    private static final SvpnShared INSTANCE = new SvpnShared();

    private final Map<String, Callback> callbacks = new ConcurrentHashMap<>();
    private volatile boolean neighboursCancelled;

    /** Hears lookup results; each callback overrides what it listens for. */
    public abstract static class Callback {
        public void onHostReady(HostItem hostItem) {
        }

        public void onNeighbourScanned(NeighbourItem item) {
        }
    }

    public static SvpnShared getInstance() {
        return INSTANCE;
    }

    public void addCallback(String tag, Callback callback) {
        callbacks.put(tag, callback);
    }

    public void removeCallback(String tag) {
        callbacks.remove(tag);
    }

    /** Resolves each host; every result, then a null item, goes to the callbacks. */
    public void JNI_GetHostByName(final String[] hosts, HostItem template) {
        new Thread(() -> {
            if (hosts != null) {
                for (String host : hosts) {
                    String ip = null;
                    try {
                        ip = InetAddress.getByName(host).getHostAddress();
                    } catch (Exception e) {
                        // unresolved: reported without an address
                    }
                    HostItem item = new HostItem(host, ip);
                    for (Callback callback : callbacks.values()) {
                        callback.onHostReady(item);
                    }
                }
            }
            for (Callback callback : callbacks.values()) {
                callback.onHostReady(null);
            }
        }, "svpn-dns").start();
    }

    /**
     * Reports the devices of the network of ipAddr/mask (the platform's int forms) that the
     * system's neighbour table holds, then a null item.
     */
    public void JNI_GetNeighbours(final int ipAddr, final int mask, NeighbourItem template) {
        neighboursCancelled = false;
        new Thread(() -> {
            try (BufferedReader reader = new BufferedReader(new FileReader("/proc/net/arp"))) {
                String line = reader.readLine();
                while (!neighboursCancelled && (line = reader.readLine()) != null) {
                    String[] fields = line.trim().split("\\s+");
                    if (fields.length < 4 || "00:00:00:00:00:00".equals(fields[3])) {
                        continue;
                    }
                    if ((toInt(fields[0]) & mask) != (ipAddr & mask)) {
                        continue;
                    }
                    NeighbourItem item = new NeighbourItem(fields[3], fields[0]);
                    for (Callback callback : callbacks.values()) {
                        callback.onNeighbourScanned(item);
                    }
                }
            } catch (Exception e) {
                // no neighbour table to read
            }
            for (Callback callback : callbacks.values()) {
                callback.onNeighbourScanned(null);
            }
        }, "svpn-neighbours").start();
    }

    public void CancellNeighbours() {
        neighboursCancelled = true;
    }

    /** The platform's int form of a dotted address (lowest byte first). */
    private static int toInt(String dotted) {
        String[] parts = dotted.split("\\.");
        int value = 0;
        for (int i = 3; i >= 0; i--) {
            value = value << 8 | Integer.parseInt(parts[i]) & 0xff;
        }
        return value;
    }
}
