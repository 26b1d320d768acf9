package ni;

import org.json.JSONObject;

/**
 * An app offered for download (name, version, developer); model.AppInfo holds its fields.
 */
public class AppInfo extends model.AppInfo {

    /**
     * Null for a null object. Keys are the field names.
     */
    public static AppInfo fromJson(JSONObject json) {
        return json == null ? null : (AppInfo) new AppInfo().read(json);
    }
}
