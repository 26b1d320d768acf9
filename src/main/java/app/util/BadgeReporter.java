/*
 * Decides when tab badges should show, keeping per-key badge configs and per-tab timestamps in
 * DynamicPrefs. reportBadge saves a config and then calls tryReportBadge, which checks the feature
 * switch, the effect type and a per-tab interval measured from the tab's timestamp; markTabRead
 * writes that timestamp. countBadges totals the badges currently due from the stored configs and
 * the static tab list, using BadgePreferences for each tab's type, interval and last show time.
 */
package app.util;

import android.text.TextUtils;

import com.elbebex.core.config.BadgeSettingConf;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import bluefay.preference.BadgePreferences;
import core.AppContextHolder;
import core.DynamicPrefs;
import feature.FeatureSwitch;

public class BadgeReporter {
    /**
     * 尝试上报小红点|数字|new
     *
     * @param key                md_connect_home_A0028
     * @param tabIndex           tab 序号
     * @param effectType         1,3,5
     * @param effectSourceNumber 上报间隔（小时），为空时只上报一次
     * @return 上报成功 true
     */
    public static boolean tryReportBadge(String key, int tabIndex, String effectType, String effectSourceNumber) {
        if (!key.contains("")) return false;

        if (!FeatureSwitch.isBadgeEnabled()) return false;

        long lastReportTimeStamp = DynamicPrefs.getTabTimestamp(AppContextHolder.getContext(), tabIndex);

        // With no interval, a badge can be reported only while the tab timestamp is still 0.
        if (TextUtils.isEmpty(effectSourceNumber) && lastReportTimeStamp != 0) return false;

        // 自上次记录至今已经过了多久（毫秒）
        long elapsedTime = System.currentTimeMillis() - lastReportTimeStamp;
        // The interval is in hours and may be fractional: "1.5" needs 1.5 * 3600000 = 5,400,000 ms
        // since the timestamp. A non-numeric value throws NumberFormatException to the caller.
        if (!TextUtils.isEmpty(effectSourceNumber) && (elapsedTime < Float.parseFloat(effectSourceNumber) * 60 * 60 * 1000)) {
            return false;
        }

        if (!"1".equals(effectType) && !"5".equals(effectType) && !"3".equals(effectType)) {
            return false;
        }

        DynamicPrefs.putReportedTab(AppContextHolder.getContext(), toTabName(key), tabIndex);

        return true;
    }

    public static void reportBadge(String key, int tabIndex, String effectType, String effectSourceNumber) {
        if (!key.contains("")) return;

        if (!FeatureSwitch.isBadgeEnabled()) return;

        // The config is saved before the attempt, so countBadges can retry it later even when the
        // interval blocks this one.
        if ("1".equals(effectType) || "5".equals(effectType) || "3".equals(effectType)) {
            // 保存本地
            DynamicPrefs.putBadgeConfig(AppContextHolder.getContext(), key, tabIndex, effectSourceNumber);
            // 尝试上报
            tryReportBadge(key, tabIndex, effectType, effectSourceNumber);
        }
    }

    public static void clearBadge(String key) {
        DynamicPrefs.removeBadgeConfig(AppContextHolder.getContext(), key);
        DynamicPrefs.removeReportedTab(AppContextHolder.getContext(), toTabName(key));
    }

    public static void markTabRead(int tabIndex) {
        Map<String, String> dynamicMap = DynamicPrefs.getBadgeConfigs(AppContextHolder.getContext());
        for (Map.Entry<String, String> entry : dynamicMap.entrySet()) {
            int tab = Integer.parseInt(entry.getKey().split("-")[1]);
            if (tab != tabIndex) continue;
            // An empty interval or a positive one stamps the tab; a zero or negative interval
            // leaves its timestamp unchanged.
            if (TextUtils.isEmpty(entry.getValue()) || Float.parseFloat(entry.getValue()) > 0) {
                DynamicPrefs.putTabTimestamp(AppContextHolder.getContext(), tab, System.currentTimeMillis());
            }
        }
    }

    /**
     * Any key other than these three passes through unchanged, so a tab name given as a key maps
     * to itself.
     */
    public static String toTabName(String key) {
        switch (key) {
            case "md_clean_home_A0028":
                return "Clean";
            case "md_mine_A0028":
                return "Mine";
            case "md_connect_home_A0028":
                return "Connect";
            default:
                return key;
        }
    }

    public static int countBadges() {
        int count = 0;
        // 尝试上报动态红点
        Set<String> tempTabName = new HashSet<>();
        BadgePreferences preferences = new BadgePreferences(AppContextHolder.getContext());
        Map<String, String> dynamicMap = DynamicPrefs.getBadgeConfigs(AppContextHolder.getContext());

        for (Map.Entry<String, String> entry : dynamicMap.entrySet()) {
            // 键的格式为 key-tabIndex
            String key = entry.getKey().split("-")[0];
            int tabIndex = Integer.parseInt(entry.getKey().split("-")[1]);

            // Type 2 is reported through tryReportBadge as effect type "3" with the stored
            // interval; types 1 and 3 are only noted by tab name and counted below for tabs
            // without a static interval.
            int badgeType = preferences.getBadgeType(toTabName(key));
            if (badgeType == 2) {
                if (BadgeReporter.tryReportBadge(key, tabIndex, "3", entry.getValue())) {
                    count++;
                }
            } else if (badgeType == 1 || badgeType == 3) {
                tempTabName.add(BadgeReporter.toTabName(key));
            }
        }

        // 尝试上报静态红点
        List<String> tabList = BadgeSettingConf.getInstance().getTabNames();
        for (String tabName : tabList) {
            int intervalHours = preferences.getIntervalHours(tabName);
            // A non-negative interval makes this a static tab timed by isBadgeDue, and continue
            // skips the dynamic check, so each pass adds at most one.
            if (intervalHours >= 0) {
                if (BadgeReporter.isBadgeDue(tabName, intervalHours, preferences)) {
                    count++;
                }
                continue;
            }
            if (tempTabName.contains(tabName)) {
                count++;
            }
        }

        return count;
    }

    public static boolean isBadgeDue(String name, int intervalHours, BadgePreferences preferences) {
        // Benefits 与记录时间在同一天时不显示
        if ("Benefits".equals(name) && DateChecker.isSameDay(System.currentTimeMillis(), DynamicPrefs.getBenefitsTimestamp(AppContextHolder.getContext()))) {
            return false;
        }

        // With intervalHours 24 and a last show time 30 hours ago, 108,000,000 ms >= 86,400,000
        // ms, so the badge is due.
        long time = preferences.getLastShowTime(name);
        // 距上次红点时间戳是否已超过间隔小时数
        return (System.currentTimeMillis() - time) >= (intervalHours * 60 * 60 * 1000L);
    }
}
