/*
 * Holds one menu item's title and icon resource ids and its name, next to a set of public static
 * string values, one per action word; these are not final, so any code can reassign them.
 */
package app.config2;

public class MenuEntry {
    public int iconRes;
    public int titleRes;
    public String name;
    public static String favoriteAction = "favorite";
    public static String historyAction = "history";
    public static String downloadManagerAction = "download_manager";
    public static String toolsAction = "tools";
    public static String settingAction = "setting";
    public static String bookmarkAction = "bookmark";
    public static String shareAction = "share";
    public static String refreshAction = "refresh";
    public static String exitAction = "exit";
    public static String privateAction = "private";


    /**
     * The title id comes before the icon id here, the reverse of the field order, so callers must
     * pass them in this order.
     */
    public MenuEntry(int titleRes,
              int iconRes,
              String name) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.name = name;
    }
}
