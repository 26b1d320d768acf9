package ai0;

import org.json.JSONObject;

/**
 * One sound of a package: its id, name and where it plays from (path). A favourite is stored as
 * the JSON {name, id, path} of its sound.
 */
public class SoundItem {
    private int id;
    private String name;
    private String path;

    public static SoundItem fromJson(JSONObject json) {
        SoundItem item = new SoundItem();
        item.id = json.optInt("id");
        item.name = json.optString("name");
        item.path = json.optString("path");
        return item;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
