package dnla;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The app-information notice of an app offered for download (name, version, developer, privacy
 * policy address and the permissions it asks for); an ni.AppInfo.
 */
public class DnlaInfo extends ni.AppInfo {

    public String privacy;
    /** Each permission as {name, description}. */
    public List<String[]> perms = new ArrayList<>();

    /** Null for a null object. */
    public static DnlaInfo parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        DnlaInfo info = new DnlaInfo();
        info.read(json);
        info.privacy = json.optString("privacy", "");
        JSONArray list = json.optJSONArray("perms");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject perm = list.optJSONObject(i);
                if (perm != null) {
                    info.perms.add(new String[]{perm.optString("name"), perm.optString("desc")});
                }
            }
        }
        return info;
    }
}
