package ai0;

import org.json.JSONObject;

/**
 * A sound category of the sound server: its id, name and cover picture.
 */
public class SoundType {
    private int id;
    private String name;
    private String cover;

    public static SoundType fromJson(JSONObject json) {
        SoundType type = new SoundType();
        type.id = json.optInt("id");
        type.name = json.optString("name");
        type.cover = json.optString("cover");
        return type;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }
}
