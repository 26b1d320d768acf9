package com.elbebex.wifiseccheck.item;

/**
 * A host name and the address it resolved to (null when it did not resolve).
 */
public class HostItem {
    public String host;
    public String ip;

    public HostItem(String host, String ip) {
        this.host = host;
        this.ip = ip;
    }
}
