package model;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of a server page (such as "fileSearch01"): its id and its entries, in order.
 */
public class PageGroup {
    private String groupId;
    private List<ActionInfo> items = new ArrayList<>();

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public List<ActionInfo> getItems() {
        return items;
    }

    public void setItems(List<ActionInfo> items) {
        this.items = items;
    }
}
