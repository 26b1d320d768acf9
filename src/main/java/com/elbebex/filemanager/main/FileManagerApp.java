/*
 * Application startup: stores the application context, registers DownloadConfig under
 * "file_download", initializes the download manager and registers a badge refresh task.
 * refreshAppBadge sets the badge from the running download count.
 */
package com.elbebex.filemanager.main;

import bluefay.app.BaseApplication;

import config.ConfigManager;

import com.elbebex.download.config.DownloadConfig;

import log.Logger;

import app.download2.DownloadManager;

import appcontext.AppContextHolder;

import app.badge.BadgeNotifier;

import app.prefs.ContextHolder;

import app.provider2.TaskHolder;

public class FileManagerApp extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.i("116093 FileManagerApp init" +getApplicationContext().toString());
        ContextHolder.getInstance().setContext(getApplicationContext());
        initDownloadConfig();
        initCacheAndTasks();
    }

    private void initDownloadConfig() {
        ConfigManager.getInstance(AppContextHolder.getAppContext()).save("file_download", DownloadConfig.class);
    }

    private void initCacheAndTasks() {
        // 初始化下载管理器
        DownloadManager.getInstance().init(getApplicationContext());
        // 刷新 badge 数
        TaskHolder.setTask(() -> refreshAppBadge());
    }

    /**
     * 置badge数
     */
    public static void refreshAppBadge() {
        int runningCount = DownloadManager.getInstance().getRunningCount();
        // A positive count shows it, so 3 running downloads send 3; zero removes the badge.
        if (runningCount > 0) {
            BadgeNotifier.getInstance().sendAddBadge(runningCount);
        } else {
            BadgeNotifier.getInstance().sendRemoveBadge();
        }
    }
}
