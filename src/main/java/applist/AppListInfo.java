package applist;

import java.util.ArrayList;
import java.util.List;

/**
 * The recommended-apps list as the server sends it: its groups, in order.
 */
public class AppListInfo {
    public List<AppGroup> groupList = new ArrayList<>();

    public int getGroupCount() {
        return groupList.size();
    }

    public List<AppGroup> getGroupList() {
        return groupList;
    }
}
