/*
 * Sends tab analytics events, "wifi_tab_appear" when a tab is shown and "wifi_tab_clk" when one is
 * clicked, each with the tab's position, name, tabBu, icon URL, fragment and the values of getRed
 * and getRedCon.
 */
package com.elbebex.tools.clean.main.utils;

import org.json.JSONException;
import org.json.JSONObject;

import badge.BadgeStore;

import base.Analytics;
import base.AppContextHolder;

import tab.TabItem;

public class TabReporter {

    /**
     * A null item sends nothing; a JSON error is printed and the event still goes out with the
     * fields added before it.
     */
    public static void reportTabAppear(int pos, TabItem item) {
        if (item == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("pos", pos);
            json.put("tabName", item.getName());
            json.put("tabBu", item.tabBu);
            json.put("nurl", item.iconUrl);
            json.put("fragment", item.getFragment());
            json.put("red", item.getRed());
            json.put("redcon", item.getRedCon());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Analytics.onEvent("wifi_tab_appear", json.toString());
    }

    public static void reportTabClick(TabItem item, int pos, String source) {
        if (item == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("pos", pos);
            json.put("tabName", item.getName());
            json.put("tabBu", item.tabBu);
            json.put("nurl", item.iconUrl);
            json.put("fragment", item.getFragment());
            json.put("source", source);
            // Clicks also carry the source and the badge count that BadgeStore holds for the tab,
            // which TabFactory.applyBadgeState writes.
            BadgeStore store = BadgeStore.getInstance(AppContextHolder.getContext());
            json.put("badge", store.getBadgeCount(item.getTabId()));
            json.put("red", item.getRed());
            json.put("redcon", item.getRedCon());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Analytics.onEvent("wifi_tab_clk", json.toString());
    }
}
