package ai0;

import org.json.JSONObject;

/**
 * A sound package of a category: its id, name, cover, how many sounds it holds and their size.
 */
public class SoundPkg {
    private int id;
    private String name;
    private String cover;
    private int count;
    private String size;

    public static SoundPkg fromJson(JSONObject json) {
        SoundPkg pkg = new SoundPkg();
        pkg.id = json.optInt("id");
        pkg.name = json.optString("name");
        pkg.cover = json.optString("cover");
        pkg.count = json.optInt("count");
        pkg.size = json.optString("size");
        return pkg;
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

    public int getCount() {
        return count;
    }

    public String getSize() {
        return size;
    }
}
