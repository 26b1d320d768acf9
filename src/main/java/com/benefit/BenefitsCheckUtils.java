package com.benefit;

import android.content.Context;

import prefs.PrefStore;

/**
 * The benefit tasks that a finished job completes: each check is kept with the time it was last
 * done ("benefit_checks" preferences), for the benefits page to reward.
 */
public class BenefitsCheckUtils {

    public enum Check {
        clean_result,
        access_result,
        net_acc
    }

    public static void check(Context context, Check check) {
        if (context == null || check == null) {
            return;
        }
        PrefStore.putLong("benefit_checks", check.name(), System.currentTimeMillis());
    }
}
