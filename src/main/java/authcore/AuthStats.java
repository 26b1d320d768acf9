package authcore;

import java.util.HashMap;
import java.util.Map;

/**
 * Events of the sign-in screens, each with the app that asked for the sign-in and its source.
 */
public class AuthStats {
    public static final String EVENT_PAGE_SHOW = "auth_code_page_show";
    public static final String EVENT_INPUT_START = "auth_code_input_start";
    public static final String EVENT_INPUT_DONE = "auth_code_input_done";
    public static final String EVENT_VERIFY_SUBMIT = "auth_code_submit";
    public static final String EVENT_SMS_GUIDE_CLICK = "auth_code_sms_guide_click";
    public static final String EVENT_RESEND_CLICK = "auth_code_resend_click";
    public static final String EVENT_CODE_AUTO_FILL = "auth_code_auto_fill";
    public static final String EVENT_LOGIN_SUCCESS = "auth_login_success";
    public static final String EVENT_LOGIN_FAIL = "auth_login_fail";

    public static Map<String, String> buildParams(String type, Map<String, String> extra) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        if (extra != null) {
            params.putAll(extra);
        }
        return params;
    }

    public static void onEvent(String event, String appId, String fromSource) {
        onEventWithParams(event, appId, fromSource, null);
    }

    public static void onEventWithParams(String event, String appId, String fromSource, Map<String, String> params) {
        Map<String, Object> all = new HashMap<>();
        if (params != null) {
            all.putAll(params);
        }
        all.put("appId", appId == null ? "" : appId);
        all.put("fromSource", fromSource == null ? "" : fromSource);
        appcore.Analytics.onExtEvent(event, all);
    }
}
