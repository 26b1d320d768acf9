package com.quararex.lstt.benefits.request;

/**
 * The coins that a claimed red packet, bubble or check reward gave.
 */
public class RedPacketReward {
    private final int rewards;

    public RedPacketReward(int rewards) {
        this.rewards = rewards;
    }

    public int getRewards() {
        return rewards;
    }
}
