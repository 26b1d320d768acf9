/*
 * Decides whether mutex window handling applies. An empty remote value together with the feature
 * flag allows it outright. Otherwise it needs the toggle or membership in group C or D, plus an
 * enabled mutex config.
 */
package ui.mutex;

import com.elbebex.core.config.MutexWindowConfig;

import toggle.FeatureToggle;

import app.util.TaiChiUtil;

import feature.FeatureFlags;
import feature.FeatureSwitch;

public class MutexWindowUtil {
    public static boolean isMutexAllowed() {
        if (TaiChiUtil.isEmptyValue("V1_LSKEY_93650") && FeatureFlags.enabled) {
            return true;
        }
        if (!(FeatureToggle.isOn()
                || FeatureSwitch.isInGroups("C", "D"))) {
            return false;
        }
        if (!MutexWindowConfig.getInstance().isEnabled()) {
            return false;
        }
        return true;
    }
}
