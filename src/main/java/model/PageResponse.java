package model;

import java.util.HashMap;
import java.util.Map;

/**
 * A server page as it was answered: its groups by group id.
 */
public class PageResponse {
    private Map<String, PageGroup> groupMap = new HashMap<>();

    /** The group of that id, or null when the page has none. */
    public PageGroup getGroup(String groupId) {
        return groupMap.get(groupId);
    }

    public void setGroupMap(Map<String, PageGroup> groupMap) {
        this.groupMap = groupMap;
    }
}
