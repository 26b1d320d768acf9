package abtest;

import app.ad.bridge.ExperimentGroups;

/**
 * The ad strategies' A/B test: a device in group B (experiment V1_LSKEY_106176 groups B, D and E)
 * loads the configs' "parallel_strategy_B".
 */
public class AbTestHelper {

    public static boolean isGroupB() {
        return ExperimentGroups.isFeatureEnabled();
    }
}
