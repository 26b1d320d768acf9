package com.quararex.lstt.benefits.redpackets;

/**
 * One of today's red packets: its id, the milliseconds until it can be opened, and its coins.
 */
public class RedPacketsListModel {
    private final int id;
    private final long rmCoolTime;
    private final int coins;

    public RedPacketsListModel(int id, long rmCoolTime, int coins) {
        this.id = id;
        this.rmCoolTime = rmCoolTime;
        this.coins = coins;
    }

    public int getId() {
        return id;
    }

    public long getRmCoolTime() {
        return rmCoolTime;
    }

    public int getCoins() {
        return coins;
    }
}
