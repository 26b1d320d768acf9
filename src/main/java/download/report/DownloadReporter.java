/*
 * Builds analytics events for the download, browser and mine screens. Each report method fills a
 * fresh string map, usually with source, module and a JSON payload passed through TextEncoder, and
 * hands it to reportEvent, which serializes the map and sends it through Analytics.onEvent.
 * Helpers turn tasks, categories and menu entries into JSONObjects; a JSONException is logged and
 * the partly built object is returned. Context helpers pick event ids and the source from the type
 * of the hosting activity. The two static label maps are the only static state, read by the
 * category and menu helpers.
 */
package download.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.download3.DownloadTask;

import bluefay.app.TabHostActivity;

import com.elbebex.download.DownloadActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.CollectionUtils;
import util.Logger;
import util.TextEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import core.Analytics;
import core.AppContextHolder;
import core.UserAccount;

public class DownloadReporter {
    /**
     * Maps each download category label to a numeric code string from "0" to "10";
     * buildCategoryJson reads it.
     */
    public static Map<String, String> categoryLabels = new HashMap<String, String>() {{
        put("立即清理", "0");
        put("最近下载", "1");
        put("图片", "2");
        put("视频", "3");
        put("手机存储", "4");
        put("文档", "5");
        put("安装包", "6");
        put("压缩包", "7");
        put("音频", "8");
        put("离线网页", "9");
        put("其他", "10");
    }

    };
    /**
     * Maps menu positions 0 to 6 to their labels; buildMenuJson and reportMineItemsShow look up
     * entries here.
     */
    public static Map<Integer, String> menuLabels = new HashMap<Integer, String>() {{
        put(0, "收藏");
        put(1, "浏览历史");
        put(2, "下载管理");
        put(3, "文件管理");
        put(4, "无痕模式");
        put(5, "防蹭检测");
        put(6, "手机降温");
    }
    };

    /**
     * Puts the category's code under "n" and the category itself under "t", both encoded. A
     * category missing from categoryLabels looks up null for "n".
     */
    public static JSONObject buildCategoryJson(String category) {
        JSONObject json = new JSONObject();
        try {
            json.put("n", TextEncoder.encode(categoryLabels.get(category)));
            json.put("t", TextEncoder.encode(category));
        } catch (JSONException e) {
            Logger.error(e.getMessage());
        }
        return json;
    }

    /**
     * A null task gives an empty object. On JSONException the fields already put are kept and the
     * error is only logged.
     */
    public static JSONObject buildTaskJson(DownloadTask task) {
        JSONObject json = new JSONObject();
        if (task == null) {
            return json;
        }
        try {
            json.put("id", task.getDownloadId());
            json.put("name", task.getName());
            json.put("state", task.getStatus());
        } catch (JSONException e) {
            Logger.error(e.getMessage());
        }
        return json;
    }

    /**
     * Returns an encoded JSON array string with one object per task, where a null element becomes
     * {}. An empty list gives an empty string, so callers can place the result straight into a
     * payload.
     */
    public static String buildTasksJson(List<DownloadTask> tasks) {
        if (CollectionUtils.isNotEmpty(tasks)) {
            JSONArray array = new JSONArray();
            for (DownloadTask task : tasks) {
                array.put(buildTaskJson(task));
            }
            return TextEncoder.encode(array.toString());
        } else {
            return "";
        }
    }

    /**
     * Unlike buildCategoryJson, neither value is encoded. A menu missing from menuLabels gets a
     * null label, which org.json treats as removing the "t" key.
     */
    public static JSONObject buildMenuJson(int menu) {
        JSONObject json = new JSONObject();
        try {
            json.put("n", menu);
            json.put("t", menuLabels.get(menu));
        } catch (JSONException e) {
            Logger.error(e.getMessage());
        }
        return json;
    }

    /**
     * Encodes both the type, boxed as an Integer, and the label, under "type" and "label".
     */
    public static JSONObject buildLabelJson(int type, String label) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", TextEncoder.encode(Integer.valueOf(type)));
            json.put("label", TextEncoder.encode(label));
        } catch (JSONException e) {
            Logger.error(e.getMessage());
        }
        return json;
    }

    /**
     * Only DownloadActivity contexts get the "more" event; TabHostActivity is checked first, so a context that
     * is both gets the plain id.
     */
    public static String getClickEventName(Context context) {
        String eventId;
        if (context instanceof TabHostActivity) {
            eventId = "cl_filedown_click";
        } else if (context instanceof DownloadActivity) {
            eventId = "cl_filedown_more_click";
        } else {
            eventId = "cl_filedown_click";
        }
        return eventId;
    }

    /**
     * Uses the same branch order as getClickEventName and returns the show event ids instead.
     */
    public static String getShowEventName(Context context) {
        String eventId;
        if (context instanceof TabHostActivity) {
            eventId = "cl_filedown_show";
        } else if (context instanceof DownloadActivity) {
            eventId = "cl_filedown_more_show";
        } else {
            eventId = "cl_filedown_show";
        }
        return eventId;
    }

    /**
     * Falls back to "download_tab" for TabHostActivity and non-Activity contexts, a null intent, or a "from"
     * extra that is empty after encoding.
     */
    public static String getFromSource(Context context) {
        String defaultFrom = "download_tab";
        if (context instanceof TabHostActivity) {
            return defaultFrom;
        } else if (context instanceof Activity) {
            Intent intent = ((Activity) context).getIntent();
            String scheme = intent != null ? TextEncoder.encode(intent.getStringExtra("from")) : defaultFrom;
            return TextUtils.isEmpty(scheme) ? defaultFrom : scheme;
        } else {
            return defaultFrom;
        }
    }

    /**
     * True only when there is a non-null account that is either logged in or authorized.
     */
    public static boolean isLoggedIn() {
        UserAccount account = AppContextHolder.getAccount();
        return account != null && (account.isLoggedIn() || account.isAuthorized());
    }

    /**
     * Drops the event when info is null. Otherwise the map becomes a JSON object whose string form
     * is the event payload.
     */
    public static void reportEvent(String eventId, HashMap<String, String> info) {
        if (info == null) {
            return;
        }
        Analytics.onEvent(eventId, new JSONObject(info).toString());
    }

    /**
     * Module is fixed at 4. jsonObject must not be null, because its toString is called
     * unconditionally.
     */
    public static void reportFileClick(String source, JSONObject jsonObject) {
        HashMap<String, String> info = new HashMap<>();
        info.put("fileid", TextEncoder.encode(jsonObject.toString()));
        info.put("source", TextEncoder.encode(source));
        info.put("module", String.valueOf(4));
        reportEvent("cl_filedown_click", info);
    }

    /**
     * Unlike the reporters with fixed ids, the event id comes from reportInfo and is itself
     * encoded. A null task makes downid the encoded {} string.
     */
    public static void reportTaskClick(DownloadReportInfo reportInfo) {
        HashMap<String, String> info = new HashMap<>();
        info.put("source", TextEncoder.encode(reportInfo.getSource()));
        info.put("module", TextEncoder.encode(reportInfo.getModule()));
        info.put("channel", TextEncoder.encode(reportInfo.getChannel()));
        info.put("downid", TextEncoder.encode(buildTaskJson(reportInfo.getTask()).toString()));
        reportEvent(TextEncoder.encode(reportInfo.getEventName()), info);
    }

    /**
     * downid is not encoded here because buildTasksJson already encodes it. An empty task list
     * sends an empty downid.
     */
    public static void reportTasksClick(DownloadReportInfo reportInfo) {
        HashMap<String, String> info = new HashMap<>();
        info.put("source", TextEncoder.encode(reportInfo.getSource()));
        info.put("module", TextEncoder.encode(reportInfo.getModule()));
        info.put("channel", TextEncoder.encode(reportInfo.getChannel()));
        info.put("downid", buildTasksJson(reportInfo.getTasks()));
        reportEvent(TextEncoder.encode(reportInfo.getEventName()), info);
    }

    /**
     * Mirrors reportFileClick under cl_filedown_show, with module 4.
     */
    public static void reportFileShow(String source, JSONObject jsonObject) {
        HashMap<String, String> info = new HashMap<>();
        info.put("fileid", TextEncoder.encode(jsonObject.toString()));
        info.put("source", TextEncoder.encode(source));
        info.put("module", String.valueOf(4));
        reportEvent("cl_filedown_show", info);
    }

    /**
     * Shares the cl_filedown_click id with file and site clicks. Module and content are sent as
     * raw numbers without encoding.
     */
    public static void reportFilterClick(int module, int content) {
        HashMap<String, String> info = new HashMap<>();
        info.put("module", String.valueOf(module));
        info.put("content", String.valueOf(content));
        reportEvent("cl_filedown_click", info);
    }

    /**
     * Show counterpart of reportFilterClick, with the same unencoded module and content fields.
     */
    public static void reportFilterShow(int module, int content) {
        HashMap<String, String> info = new HashMap<>();
        info.put("module", String.valueOf(module));
        info.put("content", String.valueOf(content));
        reportEvent("cl_filedown_show", info);
    }

    /**
     * Module is fixed at 1, and content goes into the payload without encoding.
     */
    public static void reportBrowserClick(String content) {
        HashMap<String, String> info = new HashMap<>();
        info.put("module", String.valueOf(1));
        info.put("content", content);
        reportEvent("cl_browser_click", info);
    }

    /**
     * Unlike reportBrowserClick, the module is supplied by the caller and content is an int.
     */
    public static void reportBrowserShow(int module, int content) {
        HashMap<String, String> info = new HashMap<>();
        info.put("module", String.valueOf(module));
        info.put("content", String.valueOf(content));
        reportEvent("cl_browser_show", info);
    }

    /**
     * login is 1 or 0 from isLoggedIn, read at call time. Module is fixed at 2.
     */
    public static void reportMineClick(String source, JSONObject item) {
        HashMap<String, String> info = new HashMap<>();
        info.put("login", String.valueOf(isLoggedIn() ? 1 : 0));
        info.put("source", TextEncoder.encode(source));
        info.put("module", String.valueOf(2));
        info.put("ico", TextEncoder.encode(item.toString()));
        reportEvent("cl_mine_click", info);
    }

    /**
     * Reports items in order but stops at the first one with no menuLabels entry or an empty
     * label, so later valid items are skipped: items 1, 9, 2 report only 1. A null element throws
     * when unboxed.
     */
    public static void reportMineItemsShow(String source, Integer... items) {
        for (Integer item : items) {
            int menu = item;
            if (!menuLabels.containsKey(menu)
                    || TextUtils.isEmpty(menuLabels.get(menu))) {
                break;
            }
            reportMineItemShow(source, buildMenuJson(menu));
        }
    }

    /**
     * Sends the same login and module fields as reportMineClick, but under cl_mine_show.
     * reportMineItemsShow calls it once per menu entry.
     */
    public static void reportMineItemShow(String source, JSONObject item) {
        HashMap<String, String> info = new HashMap<>();
        info.put("login", String.valueOf(isLoggedIn() ? 1 : 0));
        info.put("module", String.valueOf(2));
        info.put("source", TextEncoder.encode(source));
        info.put("ico", TextEncoder.encode(item.toString()));
        reportEvent("cl_mine_show", info);
    }

    /**
     * Site events carry module 3 under the shared cl_filedown_click id, with the encoded site
     * object under "site".
     */
    public static void reportSiteClick(String source, JSONObject site) {
        HashMap<String, String> info = new HashMap<>();
        info.put("site", TextEncoder.encode(site.toString()));
        info.put("source", TextEncoder.encode(source));
        info.put("module", String.valueOf(3));
        reportEvent("cl_filedown_click", info);
    }

    /**
     * Show counterpart of reportSiteClick, with identical fields.
     */
    public static void reportSiteShow(String source, JSONObject site) {
        HashMap<String, String> info = new HashMap<>();
        info.put("site", TextEncoder.encode(site.toString()));
        info.put("source", TextEncoder.encode(source));
        info.put("module", String.valueOf(3));
        reportEvent("cl_filedown_show", info);
    }
}
