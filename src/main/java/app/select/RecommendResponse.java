package app.select;

import java.util.HashMap;
import java.util.Map;

/**
 * The answer of the browser's server to a recommend request: one group of items for each slot
 * asked for.
 */
public class RecommendResponse {
    public Map<String, MaterialResult> materialGroups = new HashMap<>();

    public void setMaterialGroups(Map<String, MaterialResult> materialGroups) {
        this.materialGroups = materialGroups;
    }

    /** The group of a slot, or null when the server sent none. */
    public MaterialResult getResult(String slot) {
        return materialGroups == null ? null : materialGroups.get(slot);
    }
}
