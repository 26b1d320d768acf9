package common;

import java.util.HashMap;
import java.util.Map;

/**
 * The ID photo statistics: each call reports one event with its values to core.Analytics.
 */
public class StatReporter {

    public static void onResultShown(int typeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", typeId);
        core.Analytics.onExtEvent("photo_result_show", params);
    }

    public static void onEffectApplied(int effectType, int effectValue, int typeId, int colorIndex) {
        Map<String, Object> params = new HashMap<>();
        params.put("effect", effectType);
        params.put("value", effectValue);
        params.put("type", typeId);
        params.put("color", colorIndex);
        core.Analytics.onExtEvent("photo_effect_apply", params);
    }

    public static void onExit(int state, int typeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("state", state);
        params.put("type", typeId);
        core.Analytics.onExtEvent("photo_process_exit", params);
    }

    public static void onProcessSuccess(String useTime, int code, int typeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("time", useTime);
        params.put("code", code);
        params.put("type", typeId);
        core.Analytics.onExtEvent("photo_process_suc", params);
    }

    public static void onProcessFail(String reason, int code, int typeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("reason", reason);
        params.put("code", code);
        params.put("type", typeId);
        core.Analytics.onExtEvent("photo_process_fail", params);
    }
}
