/*
 * Reads an experiment group label from remote configuration, defaulting to "A", and maps labels to
 * feature flags with case-sensitive comparisons.
 */
package app.ad.bridge;

import app.util.TaiChiUtil;

public class ExperimentGroups {

    public static String getExperimentGroup() {
        String group = TaiChiUtil.getString("V1_LSKEY_106176", "A");
        return group;
    }

    /**
     * True for groups B, D and E; for example "C" or the default "A" gives false.
     */
    public static boolean isFeatureEnabled() {
        String group = getExperimentGroup();
        boolean D = isGroupD(group);
        boolean beOrE = isGroupBOrE(group);
        return D || beOrE;
    }

    public static boolean isGroupD(String group) {
        return "D".equals(group);
    }

    public static boolean isGroupBOrE(String group) {
        return "B".equals(group) || "E".equals(group);
    }

    public static boolean isGroupCDE() {
        String group = getExperimentGroup();
        return "C".equals(group) || "D".equals(group)
                || "E".equals(group);
    }

}
