package com.quararex.lstt.benefits.surprise.entity;

import com.quararex.lstt.benefits.request.base.BenefitResp;

import org.json.JSONObject;

/**
 * The user's surprise sign record: the days signed in a row, and whether today is signed (1).
 */
public class UserSignRecord extends BenefitResp {
    private int continuityDay;
    private int hasSign;

    public int getContinuityDay() {
        return continuityDay;
    }

    public int getHasSign() {
        return hasSign;
    }

    public void setHasSign(int hasSign) {
        this.hasSign = hasSign;
    }

    public boolean hasSignToday() {
        return hasSign == 1;
    }

    @Override
    public void parseData(JSONObject json) {
        if (json != null) {
            continuityDay = json.optInt("continuity_day");
            hasSign = json.optInt("has_sign");
        }
    }

    @Override
    public String toString() {
        return "UserSignRecord(continuityDay=" + continuityDay + ", hasSign=" + hasSign + ")";
    }
}
