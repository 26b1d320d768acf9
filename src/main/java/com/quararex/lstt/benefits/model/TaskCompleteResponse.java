package com.quararex.lstt.benefits.model;

import com.quararex.lstt.benefits.IntegralType;

import java.io.Serializable;

/**
 * A finished integral task as its popup shows it: the task, its exp and egg rewards, and whether
 * an extra reward (1) is offered.
 */
public class TaskCompleteResponse implements Serializable {
    private IntegralType code;
    private int rewardsExp;
    private int rewardsEggs;
    private int hasExtraRewards;

    public TaskCompleteResponse(IntegralType code, int rewardsExp, int rewardsEggs, int hasExtraRewards) {
        this.code = code;
        this.rewardsExp = rewardsExp;
        this.rewardsEggs = rewardsEggs;
        this.hasExtraRewards = hasExtraRewards;
    }

    public IntegralType getCode() {
        return code;
    }

    public int getRewardsExp() {
        return rewardsExp;
    }

    public int getRewardsEggs() {
        return rewardsEggs;
    }

    public int getHasExtraRewards() {
        return hasExtraRewards;
    }
}
