package com.quararex.lstt.benefits.redpackets;

import java.util.List;

/**
 * Today's red packets: how many can still be opened today, and each packet.
 */
public class RedPacketsInfo {
    private final int dayRemain;
    private final List<RedPacketsListModel> packetDetails;

    public RedPacketsInfo(int dayRemain, List<RedPacketsListModel> packetDetails) {
        this.dayRemain = dayRemain;
        this.packetDetails = packetDetails;
    }

    public int getDayRemain() {
        return dayRemain;
    }

    public List<RedPacketsListModel> getPacketDetails() {
        return packetDetails;
    }
}
