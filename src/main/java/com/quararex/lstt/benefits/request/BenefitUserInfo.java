package com.quararex.lstt.benefits.request;

/**
 * The user's benefit account as the benefit server keeps it: coins, their worth in yuan, the days
 * until the next withdrawal day (1: today) and whether WeChat is bound for withdrawals.
 */
public class BenefitUserInfo {
    private int curCoins;
    private String exchangeMoney;
    private int withdrawDays;
    private boolean bindWx;

    public BenefitUserInfo(int curCoins, String exchangeMoney, int withdrawDays, boolean bindWx) {
        this.curCoins = curCoins;
        this.exchangeMoney = exchangeMoney;
        this.withdrawDays = withdrawDays;
        this.bindWx = bindWx;
    }

    public int getCurCoins() {
        return curCoins;
    }

    public String getExchangeMoney() {
        return exchangeMoney;
    }

    public int getWithdrawDays() {
        return withdrawDays;
    }

    public boolean isBindWx() {
        return bindWx;
    }

    @Override
    public String toString() {
        return "BenefitUserInfo{curCoins=" + curCoins + ", exchangeMoney=" + exchangeMoney
                + ", withdrawDays=" + withdrawDays + ", bindWx=" + bindWx + "}";
    }
}
