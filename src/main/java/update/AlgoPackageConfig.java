package update;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import appcontext.AppContext;
import ci.ConfigManager;
import y30.PrefsHelper;

/**
 * The ID-photo algorithm package as the remote config "idcamera_set" offers it: algo_url,
 * algo_md5 and algo_version; and the version installed here.
 */
public class AlgoPackageConfig {

    public static final String DEFAULT_KEY = "algo_url";

    private static JSONObject config() {
        return ConfigManager.getInstance(AppContext.get()).getConfig("idcamera_set");
    }

    /** The config's value of the key ("" asks for the package address); "" when unset. */
    public static String getConfigValue(String key) {
        JSONObject config = config();
        if (config == null) {
            return "";
        }
        return config.optString(TextUtils.isEmpty(key) ? DEFAULT_KEY : key, "");
    }

    public static int getInstalledVersion() {
        return PrefsHelper.getInt("key_idphoto_algo_version", 0);
    }

    public static void setInstalledVersion(int version) {
        PrefsHelper.putInt("key_idphoto_algo_version", version);
    }

    /** True when the config offers a newer package than the one installed. */
    public static boolean needsUpdate(Context context) {
        JSONObject config = config();
        return config != null && config.optInt("algo_version", 0) > getInstalledVersion();
    }
}
