/*
 * Reads the remote "shortcut_dyn" config, turns entries whose icons are already cached and
 * verified into ShortcutItem objects, and pins them as launcher shortcuts from a scheduled
 * background task. Icons not yet on disk are queued through PreloadImageTask, so such an entry can
 * appear only on a later run, after its image has been downloaded. scheduleShortcutTask is the
 * entry point; DynShortCutTask then calls getDynShortcuts, pins each result and records the pinned
 * ids in PrefStore.
 */
package com.elbebex.tools.clean.main.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import remoteconfig.ConfigManager;

import app.util.TaiChiUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import common.PrefStore;
import common.ShortcutLauncher;

import toolkit.FileHashUtils;

import app.AppContext;

import base.AppContextHolder;
import base.IntentHelper;

public class ShortcutHelper {

    /**
     * Plain holder for one config entry; shortcutId comes from "dynId" and the icon is the decoded
     * cached file.
     */
    public static class ShortcutItem {
        public Bitmap icon;
        public String shortcutId;
        public String title;
        public String scheme;
        public String extra;
    }

    /**
     * Raw-typed wrapper around loadDynShortcuts; callers cast each element to ShortcutItem.
     */
    public static List getDynShortcuts(Context context) {
        return loadDynShortcuts(context);
    }

    /**
     * Returns an empty list, never null, when the Downloads directory, the config or its "list"
     * array is missing or empty.
     */
    public static List<ShortcutItem> loadDynShortcuts(Context context) {
        List<ShortcutItem> list = new ArrayList<>();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if(null==dir || !dir.exists()){
            return list;
        }
        try {

            JSONObject json = null;
            // The config is only read once an application context is registered; otherwise json
            // stays null and the empty list is returned.
            if (AppContextHolder.getAppContext() != null) {
                json = ConfigManager.getInstance(context).getConfig("shortcut_dyn");
            }
            if (null == json) {
                return list;
            }
            JSONArray array = json.optJSONArray("list");
            if (array == null || array.length() <= 0) {
                return list;
            }
            // Any exception thrown inside the loop, for example from a non-object array entry,
            // ends the scan and returns the items gathered so far.
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                String icon = item.optString("icon");
                String md5 = item.optString("md5");
                String title = item.optString("title");
                String dynId = item.optString("dynId");
                String extra = item.optString("extra");
                String scheme = item.optString("scheme");
                // Icon URL, title and dynId are required; scheme and extra may still be empty
                // here.
                if (TextUtils.isEmpty(icon) || TextUtils.isEmpty(title) || TextUtils.isEmpty(dynId)) {
                    continue;
                }

                // use the cached icon only if it exists and matches the expected md5
                boolean shouldAdd = false;
                File iconFile = new File(dir, FileHashUtils.urlToFileName(icon));
                if (iconFile.exists()) {
                    if (TextUtils.isEmpty(md5) || md5.equalsIgnoreCase(FileHashUtils.fileMd5(iconFile))) {
                        shouldAdd = true;
                    }
                }
                if (shouldAdd) {
                    // A file that exists but cannot be decoded as a bitmap is skipped without
                    // queuing a new download.
                    Bitmap bmp = BitmapFactory.decodeFile(iconFile.getAbsolutePath());
                    if (bmp != null) {
                        ShortcutItem shortcutItem = new ShortcutItem();
                        shortcutItem.icon = bmp;
                        shortcutItem.title = title;
                        shortcutItem.shortcutId = dynId;
                        shortcutItem.scheme = scheme;
                        shortcutItem.extra = extra;
                        list.add(shortcutItem);
                    }
                } else {
                    TaskMgr.execute(new PreloadImageTask(icon, md5));
                }
            }
            if (list.size() <= 0) {
                return list;
            }
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * Builds a VIEW intent for the scheme, limited to this app's package, or returns null when the
     * scheme is empty, nothing resolves it, or parsing throws.
     */
    public static Intent buildShortcutIntent(Context context, String schema) {
        try {
            if (!TextUtils.isEmpty(schema)) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setPackage(context.getPackageName());
                intent.setData(Uri.parse(schema));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (IntentHelper.canResolveIntent(context, intent)) {
                    return intent;
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Schedules only when the TaiChi value for this key is "B" (default "A") and the config's
     * "switch" is "1", which is also assumed when the key is absent.
     */
    public static void scheduleShortcutTask() {
        String s = TaiChiUtil.getString("V1_LSKEY_102540", "A");
        if (s.equals("B")) {
            try {
                JSONObject json = ConfigManager.getInstance(AppContextHolder.getAppContext()).getConfig("shortcut_dyn");
                if (json != null && json.optString("switch", "1").equals("1")) {
                    TaskMgr.schedule(new ShortcutHelper.DynShortCutTask(), 300L, 2);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Pins one launcher shortcut per loaded item, each pointing at ShortcutDispatchActivity with
     * dynId, title and scheme as extras.
     */
    public static class DynShortCutTask extends TaskMgr.Task {

        public DynShortCutTask() {
            super("DynShortCutTask");
        }

        @Override
        public void run() {
            Context context = AppContext.getContext();
            // Preparation failures are ignored so pinning is still attempted.
            try {
                ShortcutLauncher.prepare(context);
            } catch (Throwable e) {
            }
            List list = ShortcutHelper.getDynShortcuts(context);
            if (null != list) {
                JSONArray pinShortCutArray = new JSONArray();
                for (Object o : list) {
                    ShortcutItem shortcutItem = (ShortcutItem) o;
                    Intent shortcut = new Intent().setComponent(new ComponentName(context,
                            "com.elbebex.tools.clean.main.ShortcutDispatchActivity"));
                    shortcut.setAction(Intent.ACTION_VIEW);
                    shortcut.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putString("dynId", shortcutItem.shortcutId);
                    bundle.putString("title", shortcutItem.title);
                    // Items without a scheme are neither pinned nor recorded.
                    if (!TextUtils.isEmpty(shortcutItem.scheme)) {
                        bundle.putString("scheme", shortcutItem.scheme);
                    } else {
                        continue;
                    }
                    shortcut.putExtras(bundle);
                    try {
                        ShortcutLauncher.pin(context, shortcut, shortcutItem.shortcutId, shortcutItem.title,
                                shortcutItem.icon);
                    } catch (Throwable e) {
                    }
                    // The id is recorded even when pin threw, so the stored list reflects
                    // attempted pins.
                    pinShortCutArray.put(shortcutItem.shortcutId);
                }
                // Overwrites the stored value with a JSON array string of ids such as ["a","b"];
                // an empty list stores "[]".
                PrefStore.putString("feed_dynShortCut", pinShortCutArray.toString());
            }
        }

    }

}
