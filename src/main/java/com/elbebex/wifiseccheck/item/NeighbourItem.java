package com.elbebex.wifiseccheck.item;

/**
 * A device of the local network: its hardware (MAC) address and IP address.
 */
public class NeighbourItem {
    public String mac;
    public String ip;

    public NeighbourItem(String mac, String ip) {
        this.mac = mac;
        this.ip = ip;
    }

    /** An address given as the platform's int form (lowest byte first); 0 is none. */
    public NeighbourItem(String mac, int ipAddress) {
        this(mac, ipAddress == 0 ? null : (ipAddress & 0xff) + "." + (ipAddress >> 8 & 0xff) + "."
                + (ipAddress >> 16 & 0xff) + "." + (ipAddress >>> 24));
    }
}
