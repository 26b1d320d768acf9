/*
 * Holds the menu entries used by MineMenuCard's menu strip, built from a JSON array whose objects
 * carry id, lable and link_url. parseJson replaces the list from the menu_data field, and
 * getMenuItems fills it from a built-in array of ids 3 to 6 while it is still empty.
 * parseMenuArray turns each element into a DownloadTaskInfo through parseMenuItem, which stores
 * the drawable from getIconRes in the status field and sets a fixed type of 2. getInstance prefers
 * the config the base class already holds and otherwise creates a new one on the application
 * context.
 */
package com.melrara.browser.mine;

import android.content.Context;

import com.elbebex.juven.host.config.ShopBaseConfig;
import com.melrara.browser.R;

import java.util.ArrayList;
import java.util.List;

import host.AppContext;
import download.task.DownloadTaskInfo;
import util.CollectionUtils;
import util.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuConfig extends ShopBaseConfig {

    /**
     * Shared by parseJson, getMenuItems and parseMenuArray. Parsing appends to it, and only
     * parseJson clears it first.
     */
    public List<DownloadTaskInfo> menuItems = new ArrayList<>();

    public MenuConfig(Context context) {
        super(context);
    }

    public static MenuConfig getInstance() {
        MenuConfig cfgObj = ShopBaseConfig.getConfig(MenuConfig.class);
        if (cfgObj != null){
            return cfgObj;
        }
        return new MenuConfig(AppContext.get());
    }

    /**
     * Any id outside 3 to 6, such as 0 or 7, gets the same drawable as id 3.
     */
    public final int getIconRes(int id) {
        switch (id){
            case 3:
                return R.drawable.menu_file_manager;
            case 4:
                return R.drawable.menu_without_trace;
            case 5:
                return R.drawable.menu_wifi_detection;
            case 6:
                return R.drawable.menu_item_cool;
            default:
                return R.drawable.menu_file_manager;
        }
    }

    /**
     * Because parsing appends, this fallback runs only when the list is empty, for example after
     * menu_data held text that was not a JSON array.
     */
    public List<DownloadTaskInfo> getMenuItems() {
        // Fall back to the built-in menu when nothing has been loaded
        if (CollectionUtils.isEmpty(menuItems)) {
            parseMenuArray("[{\"id\":3,\"default_icon\":\"\"," +
                    "\"lable\":\"文件管理\",\"link_url\":\"wkcleanc://com.elbebex.tools.clean.main.CleanMainActivity/wifi.intent.action.FILE_MANAGER\"},\n" +
                    "{\"id\":4,\"default_icon\":\"\",\"lable\":\"无痕模式\",\"link_url\":\"\"},\n" +
                    "{\"id\":5,\"default_icon\":\"\",\"lable\":\"防蹭检测\",\"link_url\":\"wkcleanc://com.lantern.tools.clean.main.CleanMainActivity/com.linksure.scr.action.VIEW\"}," +
                    "{\"id\":6,\"default_icon\":\"\",\"lable\":\"手机降温\",\"link_url\":\"wkcleanc://com.lantern.tools.clean.main.CleanMainActivity/sqgj.intent.action.THERMAL\"}]");
        }
        return menuItems;
    }

    public final DownloadTaskInfo parseMenuItem(JSONObject jsonObject) {
        DownloadTaskInfo menuInfo = new DownloadTaskInfo();
        try {
            menuInfo.setId(jsonObject.optInt("id"));
            menuInfo.setName(jsonObject.optString("lable"));
            menuInfo.setPath(jsonObject.optString("link_url"));
            // The icon drawable id is kept in the status field. Type 2 is the value MineMenuCard
            // later passes to IntentLauncher.gotoByType.
            menuInfo.setStatus(getIconRes(menuInfo.getId()));
            menuInfo.setType(2);
        } catch (Exception e) {
            Logger.debug(e.getMessage());
        }

        return menuInfo;
    }

    public final void parseMenuArray(String menuData) {
        try {
            JSONArray jsonArray = new JSONArray(menuData);
            for (int i = 0; i < jsonArray.length(); i++) {
                // optJSONObject gives null for an element that is not an object. parseMenuItem
                // then catches the resulting failure, and an item with unset fields is still
                // added.
                JSONObject menuItem = jsonArray.optJSONObject(i);
                menuItems.add(parseMenuItem(menuItem));
            }
        } catch (JSONException e) {
            Logger.error(e.getMessage());
        }
    }

    @Override
    public void parseJson(JSONObject js) {
        menuItems.clear();
        // A missing menu_data key yields the same four entries as the getMenuItems fallback. A
        // value that is present but invalid leaves the list empty until getMenuItems refills it.
        String menuData = js.optString("menu_data", "[{\"id\":3,\"default_icon\":\"\"," +
                "\"lable\":\"文件管理\",\"link_url\":\"wkcleanc://com.elbebex.tools.clean.main.CleanMainActivity/wifi.intent.action.FILE_MANAGER\"},\n" +
                "{\"id\":4,\"default_icon\":\"\",\"lable\":\"无痕模式\",\"link_url\":\"\"},\n" +
                "{\"id\":5,\"default_icon\":\"\",\"lable\":\"防蹭检测\",\"link_url\":\"wkcleanc://com.lantern.tools.clean.main.CleanMainActivity/com.linksure.scr.action.VIEW\"}," +
                "{\"id\":6,\"default_icon\":\"\",\"lable\":\"手机降温\",\"link_url\":\"wkcleanc://com.lantern.tools.clean.main.CleanMainActivity/sqgj.intent.action.THERMAL\"}]");
        parseMenuArray(menuData);
    }
}
