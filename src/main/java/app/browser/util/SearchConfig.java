package app.browser.util;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import appcontext.AppContext;

import config.ConfigReader;

/**
 * The browser's search engines (Baidu, Sogou, Google: a URL with "%s" for the words), the one the
 * user chose (the "search" setting of the browser's "settings" preferences), the default one and
 * the rules of the "search_config" config ("default", "rules": the engines' base URLs).
 */
public class SearchConfig {
    public static final String KEY = "search_config";
    public static final String BAIDU = "Baidu";
    public static final String SOGOU = "Sogou";
    public static final String GOOGLE = "Google";

    public static String getDefaultEngine() {
        return ConfigReader.getString(KEY, "default", BAIDU);
    }

    public static String getCurrentEngineName() {
        Context context = AppContext.get();
        String name = context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("search", null);
        return TextUtils.isEmpty(name) ? getDefaultEngine() : name;
    }

    /** The search URL of the chosen engine, with "%s" for the words. */
    public static String getSearchUrl() {
        String name = getCurrentEngineName();
        if (SOGOU.equalsIgnoreCase(name)) {
            return "https://wap.sogou.com/web/searchList.jsp?keyword=%s";
        }
        if (GOOGLE.equalsIgnoreCase(name)) {
            return "https://www.google.com/search?q=%s";
        }
        return "https://m.baidu.com/s?word=%s";
    }

    public static String getSearchEngineUrl() {
        return getSearchUrl();
    }

    public static JSONArray getRules() {
        JSONObject json = ConfigReader.getJson(KEY);
        JSONArray rules = json == null ? null : json.optJSONArray("rules");
        return rules != null ? rules : new JSONArray();
    }
}
