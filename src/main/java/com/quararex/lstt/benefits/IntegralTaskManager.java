package com.quararex.lstt.benefits;

import config.ConfigReader;

/**
 * The old integral tasks' switches, from the remote config "integral_task".
 */
public class IntegralTaskManager {

    /**
     * Whether a finished task offers its extra reward video: "reward_<type>" is 1. A null type has
     * none.
     */
    public static boolean isTaskRewardSwitch(IntegralType type) {
        if (type == null) {
            return false;
        }
        return ConfigReader.getInt("integral_task", "reward_" + type.name().toLowerCase(), 0) == 1;
    }
}
