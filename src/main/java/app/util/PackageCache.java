/*
 * Caches installed package info in memory, grouped by the PackageManager flags used to fetch it,
 * and keeps the cache current by listening to package broadcasts. Static helpers all go through a
 * lazily created singleton. queryInstalledPackages fills the map for a flags value on its first
 * forced load, and queryPackageInfo then answers from that map, asking PackageManager directly
 * only when forceLoad is set and the entry is missing. The receiver refreshes or drops entries as
 * packages change, and every cache access holds one lock.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import app.system.WifiStateHelper;
import core.AppContextHolder;
import log.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 监听应用安装、卸载等广播，缓存 PackageInfo
 */
public class PackageCache {
    /**
     * Set by getInstance on its first call and returned on later calls.
     */
    public static PackageCache instance;

    public final Context context;
    /**
     * Held by every read and write of both caches in this class.
     */
    public final Object lock = new Object();
    public HashMap<String, ApplicationInfo> appInfoCache;
    /**
     * Outer key is the flags value passed by callers; inner map is package name to PackageInfo. A
     * flags value gains an entry only through a forced queryInstalledPackages that finds packages.
     */
    public Map<Integer, Map<String, PackageInfo>> packageInfoCache = new HashMap<>();

    public final BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Uri uri = intent.getData();
            // The package name is the scheme-specific part of the package: data URI, such as
            // "com.example.app" from "package:com.example.app".
            String packageName = uri != null ? uri.getSchemeSpecificPart() : null;
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
                boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
                // A removal flagged as replacing is followed by a reinstall, so the entry is
                // refreshed rather than dropped.
                if (replacing) {
                    onPackageChanged(PackageCache.this, context.getPackageManager(), packageName);
                } else {
                    onPackageRemoved(PackageCache.this, packageName);
                }
            } else {
                // All other registered actions, such as added, changed or data cleared, refresh
                // the entry.
                onPackageChanged(PackageCache.this, context.getPackageManager(), packageName);
            }
        }
    };

    public PackageCache(Context context) {
        // The application context is kept so the singleton does not hold on to an Activity or
        // other short-lived context.
        this.context = context.getApplicationContext();
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
            intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            intentFilter.addAction(Intent.ACTION_PACKAGE_CHANGED);
            intentFilter.addAction(Intent.ACTION_PACKAGE_INSTALL);
            intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
            intentFilter.addAction(Intent.ACTION_PACKAGE_RESTARTED);
            intentFilter.addAction(Intent.ACTION_PACKAGE_DATA_CLEARED);
            // These actions carry a package: data URI, so without this scheme the filter would
            // match none of them.
            intentFilter.addDataScheme("package");
            // A failed registration is swallowed, leaving a cache that still answers queries but
            // gets no broadcast updates.
            this.context.registerReceiver(packageReceiver, intentFilter);
        } catch (Throwable e) {
        }
    }

    public static List<PackageInfo> getInstalledPackages(int flags, boolean forceLoad) {
        Context ctx = AppContextHolder.getContext();
        return getInstance(ctx).queryInstalledPackages(ctx.getPackageManager(), flags, forceLoad);
    }

    public static boolean isPackageInstalled(String packageName) {
        return hasPackage(packageName, false);
    }

    public static boolean hasPackage(String packageName, boolean forceLoad) {
        // isPackageInstalled passes forceLoad false, so it reads only the flags-0 map and returns
        // false for every package until that map has been loaded.
        return getPackageInfo(packageName, 0, forceLoad) != null;
    }

    public static PackageInfo getPackageInfo(String packageName, int flags, boolean forceLoad) {
        Context ctx = AppContextHolder.getContext();
        try {
            return getInstance(ctx).queryPackageInfo(ctx.getPackageManager(), packageName, flags, forceLoad);
        } catch (PackageManager.NameNotFoundException e) {
            // A forced lookup of a package that is not installed ends here as null.
            return null;
        }
    }

    /**
     * Synchronized on the class so concurrent first calls create a single instance.
     */
    public static synchronized PackageCache getInstance(Context context) {
        if (instance == null) {
            instance = new PackageCache(context);
        }
        return instance;
    }

    public PackageInfo queryPackageInfo(PackageManager packageManager, String packageName, int flags, boolean forceLoad) throws PackageManager.NameNotFoundException {
        synchronized (lock) {
            Map<String, PackageInfo> packageInfoMap = packageInfoCache.get(flags);
            PackageInfo packageInfo = null;
            if (packageInfoMap != null) {
                packageInfo = packageInfoMap.get(packageName);
            }
            // A forced fetch for a missing entry is returned but not added to the cache.
            if (packageInfo == null && forceLoad) {
                packageInfo = packageManager.getPackageInfo(packageName, flags);
            }
            return packageInfo;
        }
    }

    public static void onPackageChanged(PackageCache packageCache, PackageManager packageManager, String packageName) {
        packageCache.updatePackage(packageManager, packageName);
    }

    public static void onPackageRemoved(PackageCache packageCache, String packageName) {
        packageCache.removePackage(packageName);
    }

    public final void updatePackage(PackageManager packageManager, String packageName) {
        synchronized (lock) {
            try {
                if (appInfoCache != null) {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                    if (applicationInfo != null) {
                        appInfoCache.put(packageName, applicationInfo);
                    }
                }

                // Only the flags-0 map is refreshed, and only once it has been loaded; maps for
                // other flags are left as they are.
                Map<String, PackageInfo> infoMap = packageInfoCache.get(0);
                if (infoMap != null) {
                    PackageInfo info = packageManager.getPackageInfo(packageName, 0);
                    if (info != null) {
                        infoMap.put(packageName, info);
                    }
                }
            } catch (Throwable e) {
                // A package gone before this lookup throws NameNotFoundException and is only
                // logged.
                Logger.log(e.toString());
            }
        }
    }

    public final List<PackageInfo> queryInstalledPackages(PackageManager packageManager,
                                                          int flags, boolean forceLoad) {
        synchronized (lock) {
            Map<String, PackageInfo> packageInfoMap = packageInfoCache.get(flags);
            if (packageInfoMap != null) {
                // Callers get a new list, so changing it does not touch the cache.
                ArrayList<PackageInfo> packageInfoList = new ArrayList<>(packageInfoMap.size());
                Iterator<PackageInfo> it = packageInfoMap.values().iterator();
                while (it.hasNext()) {
                    PackageInfo pi = it.next();
                    packageInfoList.add(pi);
                }
                return packageInfoList;
            } else {
                if (forceLoad) {
                    List<PackageInfo> installedPackageInfoList = WifiStateHelper.listInstalledPackages(packageManager, flags);
                    // A null or empty result is not cached, so the next forced call loads again;
                    // the method then returns an empty list.
                    if (installedPackageInfoList != null && installedPackageInfoList.size() > 0) {
                        Map<String, PackageInfo> pkgInfoMap = new HashMap<>();
                        Iterator<PackageInfo> it = installedPackageInfoList.iterator();
                        while (it.hasNext()) {
                            PackageInfo packageInfo = it.next();
                            pkgInfoMap.put(packageInfo.packageName, packageInfo);
                        }
                        packageInfoCache.put(flags, pkgInfoMap);
                        return installedPackageInfoList;
                    }
                }
            }
        }
        // Reached when nothing is cached for these flags and forceLoad is false, or when the
        // forced load found no packages.
        return new ArrayList<>(0);
    }

    public final void removePackage(String packageName) {
        synchronized (lock) {
            if (appInfoCache != null) {
                appInfoCache.remove(packageName);
            }
            // The package is removed from the map of every flags value, not only flags 0.
            Collection<Map<String, PackageInfo>> values = packageInfoCache.values();
            for (Map<String, PackageInfo> infoMap : values) {
                if (infoMap != null) {
                    infoMap.remove(packageName);
                }
            }
        }
    }
}
