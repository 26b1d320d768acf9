package nn;

import com.elbebex.idcamera.main.norm.data.NormItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The ID-photo norms by group name, in the order the groups were added.
 */
public class NormGroupMap {

    private final Map<String, ArrayList<NormItem>> groups = new LinkedHashMap<>();

    /** The group's norms; empty for an unknown group. */
    public ArrayList<NormItem> getGroup(String name) {
        ArrayList<NormItem> group = groups.get(name);
        return group == null ? new ArrayList<>() : group;
    }

    public void putGroup(String name, ArrayList<NormItem> items) {
        groups.put(name, items);
    }
}
