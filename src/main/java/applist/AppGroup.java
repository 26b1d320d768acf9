package applist;

import java.util.ArrayList;
import java.util.List;

/**
 * One named group of the recommended-apps list and its apps, in order.
 */
public class AppGroup {
    public String groupName;
    public List<AppInfo> appList = new ArrayList<>();

    public String getGroupName() {
        return groupName;
    }

    public int getAppCount() {
        return appList.size();
    }

    public List<AppInfo> getAppList() {
        return appList;
    }
}
