/*
 * Turns tab definitions (DkTabBean) into TabItem objects for a tab bar. loadTabs prefers the tab
 * list cached by DynTabCache and falls back to wk_main_tab_config.json; buildTabs filters each
 * bean by tag, SDK range, experiment values and loadable fragment class, then applyIcons,
 * applyName and applyBadge fill in the item. Icons come from locally cached files with theme-based
 * tinting, or from built-in drawables for known tags; tabs with neither are dropped and reported
 * through reportTabAddFail.
 */
package com.elbebex.tools.clean.main.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import bluefay.preference.BadgePreferences;

import com.elbebex.core.config.BadgeSettingConf;
import com.elbebex.core.config.ThemeConfig;
import com.elbebex.core.dynamictab.DkTabBean;
import com.elbebex.tools.clean.alone.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util.BadgeReporter;
import app.util.TaiChiUtil;

import org.json.JSONObject;

import common.ActivityLauncher;

import toolkit.FileUtils;
import toolkit.Logger;

import badge.BadgeStore;

import base.Analytics;
import base.AppContextHolder;
import base.DynamicPrefs;

import tab.TabItem;
import tab.TintDrawable;

import dyntab.DynTabCache;

public class TabFactory {

    /**
     * Returns null only when the input list is null; otherwise a possibly empty list in input
     * order with the rejected beans left out.
     */
    public static List<TabItem> buildTabs(Context context, Bundle bundle, List<DkTabBean> list) {
        if (list == null) {
            return null;
        }
        List<TabItem> tabItems = new ArrayList<>();
        for (DkTabBean b : list) {
            if (TextUtils.isEmpty(b.ftTag)) {
                continue;
            }
            // min max sdk
            int currentApiVersion = Build.VERSION.SDK_INT;
            // Both bounds are inclusive: on SDK 28 a bean with minSdk 21 and maxSdk 30 passes, one
            // with maxSdk 27 is skipped.
            if (currentApiVersion < b.minSdk || currentApiVersion > b.maxSdk) {
                continue;
            }
            String taichiKey = b.optExtString("taichiKey");
            String taichiValue = b.optExtString("taichiValue");
            // The experiment gate applies only when both keys are set; the bean is then kept only
            // if its value equals the current one for that key, which defaults to "A".
            if (!TextUtils.isEmpty(taichiKey) && !TextUtils.isEmpty(taichiValue)) {
                if (!TextUtils.equals(taichiValue, TaiChiUtil.getString(taichiKey, "A"))) {
                    continue;
                }
            }
            // The fragment class must load in this process and declare at least one method; a
            // missing class is reported, a class with no declared methods is skipped silently.
            int methodSize;
            try {
                methodSize = Class.forName(b.ftClass).getDeclaredMethods().length;
            } catch (ClassNotFoundException e) {
                reportTabAddFail(b, "ClassNotFoundException");
                continue;
            }
            if (methodSize == 0) {
                continue;
            }
            // Download and Browser tabs are kept only for this experiment's group B, as
            // CleanMainActivity adds them (a reload of the tabs adds them without its check).
            if (!TaiChiUtil.isValueEqual("V1_LSKEY_117318", "A", "B")) {
                if (TextUtils.equals("Download", b.ftTag) || TextUtils.equals("Browser", b
                        .ftTag)) {
                    continue;
                }
            }
            // tabBu and the normal icon URL are copied so TabReporter can include them in its
            // events.
            TabItem item = new TabItem(context, b.ftTag, b.ftClass, bundle);
            item.tabBu = b.tabBu;
            item.iconUrl = b.iconNormal;
            // A tab with no usable icon, cached or built-in, is dropped.
            if (!applyIcons(context, item, b)) {
                reportTabAddFail(b, "iconNotFound2");
                continue;
            }
            applyName(item, b);
            applyBadge(item, b);

            tabItems.add(item);
        }
        return tabItems;
    }

    /**
     * Any read or parse failure yields an empty list, which buildTabs turns into an empty tab
     * list.
     */
    public static List<DkTabBean> loadTabConfig(Context context) {
        String json = FileUtils.readText(context, "wk_main_tab_config.json");
        try {
            return DkTabBean.getTabBeanListFromJson(new JSONObject(json), false);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Uses the first resource tinted with overlay 1 when isRedTheme() holds, the second with
     * overlay -1 when isGreyTheme() holds, else the third untinted.
     */
    public static Drawable getThemedDrawable(Context context, int drawable_star_connect,
                                             int drawable_star_connect_red, int drawable_star_connect_grey) {
        ThemeConfig config = ThemeConfig.getInstance();
        if (config.isRedTheme()) {
            Drawable drawable = context.getResources().getDrawable(drawable_star_connect);
            TintDrawable tintDrawable = new TintDrawable(drawable);
            tintDrawable.setOverlayMode(1);
            return tintDrawable;
        } else if (config.isGreyTheme()) {
            Drawable drawable = context.getResources().getDrawable(drawable_star_connect_red);
            TintDrawable tintDrawable = new TintDrawable(drawable);
            tintDrawable.setOverlayMode(-1);
            return tintDrawable;
        } else {
            return context.getResources().getDrawable(drawable_star_connect_grey);
        }
    }

    /**
     * Returns null when either path is empty, and also when building throws, which sends
     * applyIcons to its built-in icons.
     */
    public static Drawable createStateDrawable(String normalPath, String pressedPath) {
        try {
            if (TextUtils.isEmpty(normalPath) || TextUtils.isEmpty(pressedPath)) {
                return null;
            }
            StateListDrawable sld = new StateListDrawable();
            Drawable normal = Drawable.createFromPath(normalPath);
            Drawable pressed = Drawable.createFromPath(pressedPath);
            // StateListDrawable uses the first matching entry, so pressed and selected must
            // precede enabled; otherwise every enabled tab would show the normal image.
            sld.addState(new int[] { android.R.attr.state_pressed }, pressed);
            sld.addState(new int[] { android.R.attr.state_selected }, pressed);
            sld.addState(new int[] { android.R.attr.state_enabled }, normal);
            return sld;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Maps an icon URL to the file DynTabCache keeps for it, or null when nothing is cached there
     * yet.
     */
    public static String getLocalPath(String url) {
        File file = DynTabCache.getFile(url);
        if (file == null || !file.exists()) {
            return null;
        }
        return file.getAbsolutePath();

    }

    /**
     * Uses cached tabs first; if there are none, or none survive buildTabs, the config file is
     * tried instead, so a fully filtered cache still yields the fallback tabs.
     */
    public static List<TabItem> loadTabs(Context context, Bundle bundle) {
        List<DkTabBean> cached = DynTabCache.getCachedTabs();
        List<TabItem> list = null;
        if (cached != null && cached.size() > 0) {
            list = buildTabs(context, bundle, cached);
        }
        if (list == null || list.size() == 0) {
            List<DkTabBean> config = loadTabConfig(context);
            list = buildTabs(context, bundle, config);
        }
        return list;
    }

    /**
     * Sends a "wifi_tab_addfail" event with the bean's tabBu, tag and reason; JSON failures are
     * only logged.
     */
    public static void reportTabAddFail(DkTabBean b, String errorMsg) {
        try {
            JSONObject json = new JSONObject();
            json.put("tabBu", b.tabBu);
            json.put("tabTag", b.ftTag);
            json.put("error", errorMsg);
            Analytics.onEvent("wifi_tab_addfail", json.toString());
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Nothing is written unless BadgeSettingConf.getInstance().isSwitchOn() holds.
     */
    public static void applyBadge(TabItem item, DkTabBean b) {
        // With the switch off, even the badge expiry, internal-red flag and pop text are left
        // untouched.
        if (!BadgeSettingConf.getInstance().isSwitchOn()) {
            return;
        }
        // Expiry and the internal-red flag are copied before any badge decision, so the item
        // carries them even when no badge is shown.
        item.setBadgeExpires(b.badgeExpires);
        item.internalRed = b.isConnectInternalRed;

        BadgePreferences prefs = new BadgePreferences(AppContextHolder.getContext());
        // Internal-red tabs clear their interval and stored badge type and show a badge only when
        // DynamicPrefs lists at least one entry for the tab, using that size as the count; three
        // entries give count 3.
        if (b.isConnectInternalRed == 1) {
            prefs.setIntervalHours(item.getTabId(), -1);
            prefs.removeBadgeType(item.getTabId());
            int count = DynamicPrefs.getBadgeList(AppContextHolder.getContext(),
                    item.getTabId()).size();
            if (count > 0) {
                applyBadgeState(item, b, count, prefs);
            }
        } else {
            // Other tabs store the item's badge value as their interval and get count 1 when
            // BadgeReporter judges the badge due.
            prefs.setIntervalHours(item.getTabId(), item.getBadgeValue());
            if (BadgeReporter.isBadgeDue(item.getTabId(), item.getBadgeValue(), prefs)) {
                applyBadgeState(item, b, 1, prefs);
            }
        }
        if (!TextUtils.isEmpty(b.popText)) {
            item.setPopText(b.popText);
            item.setPopExpires(b.popExpires);
            // Colours are parsed in order, so an unparseable background colour also leaves the
            // text colour unset; the pop text and expiry are set either way.
            try {
                item.popBgColor = Color.parseColor(b.popBgColor);
                item.popTextColor = Color.parseColor(b.popTextColor);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    /**
     * Returns true when an icon was set, from cached files or a built-in fallback; false for null
     * arguments or an unknown tag without cached icons, which makes buildTabs drop the tab.
     */
    public static boolean applyIcons(Context context, TabItem item, DkTabBean b) {
        if (item == null || b == null) {
            return false;
        }
        String normalPath = getLocalPath(b.iconNormal);
        // Animated normal and pressed icons are handed to the item separately as GIF paths, in
        // addition to the static state drawable built below.
        if ("GIF".equalsIgnoreCase(ActivityLauncher.getImageType(normalPath))) {
            item.setNormalGif(normalPath);
        }
        boolean canFallBack = false;
        String pressedPath = null;
        int overlay = 0;
        ThemeConfig config = ThemeConfig.getInstance();
        // A theme-specific pressed icon, when cached, is tinted with the theme's overlay (1 for
        // red, -1 for grey); falling back to the generic pressed icon leaves overlay 0 and no
        // tint.
        if (config.isRedTheme()) {
            pressedPath = getLocalPath(b.iconPressedRed);
            if (pressedPath != null) {
                overlay = 1;
            } else {
                pressedPath = getLocalPath(b.iconPressed);
            }
        } else if (config.isGreyTheme()) {
            pressedPath = getLocalPath(b.iconPressedGrey);
            if (pressedPath != null) {
                overlay = -1;
            } else {
                pressedPath = getLocalPath(b.iconPressed);
            }
        } else {
            pressedPath = getLocalPath(b.iconPressed);
        }

        if ("GIF".equalsIgnoreCase(ActivityLauncher.getImageType(pressedPath))) {
            item.setPressedGif(pressedPath);
        }

        Drawable d = createStateDrawable(normalPath, pressedPath);
        if (d != null) {
            // The wrapper covers the whole state drawable, not just the pressed image.
            if (overlay != 0) {
                TintDrawable dd = new TintDrawable(d);
                dd.setOverlayMode(overlay);
                item.setIcon(dd);
            } else {
                item.setIcon(d);
            }
            canFallBack = true;
        } else {
            // Without both cached images, known tags, compared case-insensitively, get a bundled
            // drawable that getThemedDrawable tints for the current theme; each passes the same
            // resource for all three themes.
            if (b.ftTag.equalsIgnoreCase("Connect")) {
                item.setIcon(TabFactory.getThemedDrawable(context,
                        R.drawable.launcher_btn_conn,
                        R.drawable.launcher_btn_conn,
                        R.drawable.launcher_btn_conn));
                canFallBack = true;
            } else if (b.ftTag.equalsIgnoreCase("Clean")) {
                item.setIcon(TabFactory.getThemedDrawable(context,
                        R.drawable.launcher_btn_clean,
                        R.drawable.launcher_btn_clean,
                        R.drawable.launcher_btn_clean));
                canFallBack = true;
            } else if (b.ftTag.equalsIgnoreCase("Benefits")) {
                item.setIcon(TabFactory.getThemedDrawable(context,
                        R.drawable.launcher_btn_benefit,
                        R.drawable.launcher_btn_benefit,
                        R.drawable.launcher_btn_benefit));
                canFallBack = true;
            } else if (b.ftTag.equalsIgnoreCase("Mine")) {
                item.setIcon(TabFactory.getThemedDrawable(context, R.drawable.launcher_btn_more,
                        R.drawable.launcher_btn_more,
                        R.drawable.launcher_btn_more));
                canFallBack = true;
            } else if (b.ftTag.equalsIgnoreCase("IdCamera")) {
                item.setIcon(TabFactory.getThemedDrawable(context, R.drawable.launcher_btn_camera,
                        R.drawable.launcher_btn_camera,
                        R.drawable.launcher_btn_camera));
                canFallBack = true;
            } else if (b.ftTag.equalsIgnoreCase("GameAcc")) {
                item.setIcon(TabFactory.getThemedDrawable(context, R.drawable.launcher_btn_game_acc,
                        R.drawable.launcher_btn_game_acc,
                        R.drawable.launcher_btn_game_acc));
                canFallBack = true;
            } else if (b.ftTag.equalsIgnoreCase("Distort")) {
                item.setIcon(TabFactory.getThemedDrawable(context, R.drawable.launcher_btn_distort,
                        R.drawable.launcher_btn_distort,
                        R.drawable.launcher_btn_distort));
                canFallBack = true;
            } else if (b.ftTag.equalsIgnoreCase("VoicePacket")) {
                item.setIcon(TabFactory.getThemedDrawable(context,
                        R.drawable.launcher_btn_voice_packet,
                        R.drawable.launcher_btn_voice_packet,
                        R.drawable.launcher_btn_voice_packet));
                canFallBack = true;
            } else if (b.ftTag.equalsIgnoreCase("MyVoice")) {
                item.setIcon(TabFactory.getThemedDrawable(context,
                        R.drawable.launcher_btn_my_voice,
                        R.drawable.launcher_btn_my_voice,
                        R.drawable.launcher_btn_my_voice));
                canFallBack = true;
            } else if (b.ftTag.equalsIgnoreCase("Download")) {
                item.setIcon(TabFactory.getThemedDrawable(context,
                        R.drawable.launcher_btn_browser_file,
                        R.drawable.launcher_btn_browser_file,
                        R.drawable.launcher_btn_browser_file));
                canFallBack = true;
            } else if (b.ftTag.equalsIgnoreCase("Browser")) {
                item.setIcon(TabFactory.getThemedDrawable(context,
                        R.drawable.launcher_btn_browser_link,
                        R.drawable.launcher_btn_browser_link,
                        R.drawable.launcher_btn_browser_link));
                canFallBack = true;
            }
        }
        return canFallBack;
    }

    /**
     * A null bean is ignored; an empty nameCn keeps whatever name the TabItem already had.
     */
    public static void applyName(TabItem item, DkTabBean b) {

        if (b == null) {
            return;
        }
        String nameCn = b.nameCn;
        if (!TextUtils.isEmpty(nameCn)) {
            item.setName(nameCn);
        }
        // As with the pop colours, an unparseable normal colour leaves the pressed colour unset
        // too.
        try {
            item.nameNormalColor = Color.parseColor(b.nameNormalColor);
            item.namePressedColor = Color.parseColor(b.namePressedColor);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Maps badgeNum to a badge style and mirrors it to BadgePreferences and BadgeStore: -1 gives
     * type 1 with stored count 1; 1 gives type 2 with the given count, so count 4 is shown and
     * stored as 4; 2 gives type 3 with badgeText and stored count 1; 0 and any other value change
     * nothing.
     */
    public static void applyBadgeState(TabItem item, DkTabBean b, int count, BadgePreferences prefs) {
        switch (b.badgeNum) {
            case -1:
                item.setBadgeType(1);
                prefs.setBadgeType(item.getTabId(), 1);
                BadgeStore.getInstance(AppContextHolder.getContext())
                        .setBadgeCount(item.getTabId(), 1);
                break;
            case 0:
                break;
            case 1:
                item.setBadgeType(2);
                item.setBadgeCount(count);
                prefs.setBadgeType(item.getTabId(), 2);
                BadgeStore.getInstance(AppContextHolder.getContext())
                        .setBadgeCount(item.getTabId(), count);
                break;
            case 2:
                item.setBadgeType(3);
                item.setBadgeText(b.badgeText);
                prefs.setBadgeType(item.getTabId(), 3);
                BadgeStore.getInstance(AppContextHolder.getContext())
                        .setBadgeCount(item.getTabId(), 1);
                break;
        }
    }

}
