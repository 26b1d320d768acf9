/*
 * Watches package install and download-complete broadcasts and turns them into install-guide
 * events and record updates, with one receiver registered against two filters in the constructor.
 * On download completion it finds the record by download id, may show an install guide, and
 * notifies the event bus. On a package install it marks the matching record installed and reports
 * success; when no record exists it applies a daily quota before loading one candidate to guide.
 * doTrigger runs once on a background thread at construction and settles every pending record as
 * installed, expired, broken or ready. checkListenQuota and recordOtherInstall share two
 * preference keys: the last recorded time and that day's count.
 */
package garvitia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.elbebex.core.downloadnewguideinstall.GarviTiaInfoBean;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.policy.PolicyInstallChecker;
import app.util.DateChecker;

import config.ConfigManager;

import apk.ApkUtils;

import prefs.PrefStore;

import common.EventCallback;
import common.Logger;

import permission.PermissionUtils;

import downloadpath.DownloadPathHelper;

import appcore.AppContextHolder;
import appcore.EventBus;
import appcore.FeatureGate;

import installintent.InstallIntentHandler;

import installevent.DownloadEventRouter;
import installevent.SdkVersionCheck;

/**
 * 
 * 监听下载完成与应用安装广播，上报安装引导相关事件
 *
 */
public class InstallMonitor {
    /**
     * Application context from AppContextHolder; the receiver is registered on it and the dao and
     * loader calls use it.
     */
    public Context context;
    public GarviTiaDao dao;
    public GarviTiaLoader loader;
    
    /**
     * Keyed by package name and static, so every instance shares it; the package-added branch
     * reads it for the install source and type it reports.
     */
    public static HashMap<String, InstallRecord> installTypes = new HashMap<String, InstallRecord>();
    /**
     * The download action gets its own filter because the package filter has a data scheme, and
     * such a filter only matches intents that carry data; the download-complete intent carries
     * none.
     */
    public InstallMonitor() {
        context = AppContextHolder.getAppContext();
        dao = new GarviTiaDao();
        loader = new GarviTiaLoader();
        // 监听安装事件
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);       
        // Replaced and PACKAGE_INSTALL are only listened for when SdkVersionCheck passes; added
        // and removed are always registered.
        if (SdkVersionCheck.isSupported()) {            
            filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
            filter.addAction("android.intent.action.PACKAGE_INSTALL");
        }
        // Package broadcasts carry a "package:<name>" URI, so without this scheme the filter would
        // match none of them.
        filter.addDataScheme("package");
        context.registerReceiver(installReceiver, filter);
        // 监听下载完成广播
        IntentFilter dfilter = new IntentFilter();
        dfilter.addAction("android.intent.action.NEW_DOWNLOAD_COMPLETE");
        context.registerReceiver(installReceiver, dfilter);
        // 检查是否需要后台监控安装
        new Thread(new Runnable() {            
            @Override
            public void run() {
                doTrigger();
            }
        }).start();
    }
    
    public BroadcastReceiver installReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger.log(action);
            // Every intent goes to DownloadEventRouter first, and to InstallIntentHandler only if
            // that returns false; the action handling below runs either way.
            if (!DownloadEventRouter.getInstance().handle(intent)) {
                InstallIntentHandler.getInstance().handle(intent);
            }
            if ("android.intent.action.NEW_DOWNLOAD_COMPLETE".equals(action)) {
                // A missing extra gives 0; when no record matches, the broadcast is ignored.
                long downloadId = intent.getLongExtra("extra_download_id", 0);
                GarviTiaInfoBean bean = dao.getByDownloadId(context, downloadId);
                if (bean == null) {
                    return;
                }
                JSONObject json = GarviTiaDao.toJson(bean);
                Logger.log(downloadId + " " + bean.getApkPath() + bean.getPkg() + bean.getUseMode() + bean.isShowtask() +
                        "   " + bean.getStatus());
                if (!TextUtils.isEmpty(bean.getApkPath())) {
                    // 后台任务且是下载完成
                    if (bean.isShowtask() && bean.getStatus() == 200) {
                        dao.showInstallGuide(context, bean, "downloadcomplete");
                        dao.onEvent("fudl_install_receiver", json);
                    }
                    EventBus.notifyDownload(bean);
                    Logger.log(downloadId + " " + bean.getApkPath() + bean.getPkg());
                }
            } else if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
                // For "package:com.example.app" the substring after the first colon is
                // "com.example.app"; with no colon indexOf gives -1, the start becomes 0 and the
                // whole string is kept.
                String packageName = intent.getDataString().trim();
                if (!TextUtils.isEmpty(packageName)) {
                    packageName = packageName.substring(packageName.indexOf(":") + 1, packageName.length());
                    Logger.log(packageName + "  " + intent.getExtras().getString("source"));
                    GarviTiaInfoBean bean = dao.getByPackage(context, packageName);
                    // No stored record means the app was installed from elsewhere; the restricted
                    // runtime, the daily quota and the install policy are checked in that order,
                    // and any failure ends handling silently.
                    if (bean == null) {
                        if (AppContextHolder.getRuntime().isRestricted()) {
                            return;
                        }
                        if (!checkListenQuota()) {
                            return;
                        }
                        if (!PolicyInstallChecker.getInstance().isPolicyInstallAllowed()) {
                            return;
                        }
                        final String pkgName = packageName;
                        // One candidate is requested under the source "installbroadcast"; retCd 1
                        // with a non-empty list means success, and only the first entry gets a
                        // guide. The count goes up before the guide is shown, and the return below
                        // skips the known-record path.
                        loader.load(InstallMonitor.this.context,
                                "installbroadcast", 1, new EventCallback() {
                                    @Override
                                    public void onResult(int retCd, String retMsg,
                                            Object obj) {
                                        if (retCd == 1) {
                                            ArrayList<GarviTiaInfoBean> installs = (ArrayList<GarviTiaInfoBean>) obj;
                                            if (installs != null && installs.size() != 0) {
                                                GarviTiaInfoBean installBean = installs.get(0);
                                                if (dao != null) {
                                                    recordOtherInstall(installBean, pkgName);
                                                    dao.showInstallGuide(context, installBean, "installbroadcast");
                                                }
                                            }
                                        }
                                    };
                                });
                        return;
                    }
                    Logger.log(bean.getApkPath());
                    // 500 marks a record as installed, the same value doTrigger sets when it finds
                    // the package present; the record is saved before listeners get notifyInstall.
                    bean.setDownloadType(500);
                    EventBus.notifyDownload(null);
                    dao.update(context, bean);
                    EventBus.notifyInstall(bean);

                    // 安装完成事件
                    final JSONObject json = GarviTiaDao.toJson(bean);
                    // 获取安装拉起类型
                    if (installTypes != null) {
                        // The payload carries the installcomplete parameter "installlisten", while
                        // doTrigger reports the same success event with "recall".
                        JSONObject infos = dao.addParam(json, "installcomplete", "installlisten");
                        String stype = "";
                        try {
                            InstallRecord record = installTypes.get(packageName);
                            if (record != null) {
                                stype = record.installSource;
                                infos.put("installtype", record.installType);
                            }
                        } catch (Exception e) {
                            Logger.logError(e);
                        }
                        // With no stored record, or one with an empty source, pullinstallstyle
                        // falls back to "third"; installtype is only added when a record exists.
                        if (TextUtils.isEmpty(stype)) {
                            stype = "third";
                        }
                        dao.onEvent("fudl_install_suss", infos, "pullinstallstyle", stype);
                        // A jsapi record also sends olddl_install. Its fields are filled only when
                        // the extra's olddlevent_api is "jsapi", and category "2" only when
                        // serviceId is "adv". A missing key makes getString throw; the exception
                        // is logged and the event still goes out with whatever was already put.
                        if ("jsapi".equals(bean.getUseMode()) && bean.getExtra() != null) {
                            JSONObject jsonSced = new JSONObject();
                            try {
                                JSONObject extraJson = new JSONObject(bean.getExtra());
                                if ("jsapi".equals(extraJson.getString("olddlevent_api"))) {
                                    jsonSced.put("id", bean.getDownlaodId());
                                    jsonSced.put("sid", bean.getAdvId());
                                    jsonSced.put("api", "jsapi");
                                    if (TextUtils.equals(extraJson.getString("serviceId"), "adv")) {
                                        jsonSced.put("category", "2");
                                    }
                                }
                            } catch (JSONException e) {
                                Logger.logError(e);
                            }
                            dao.onEvent("olddl_install", jsonSced);
                        }
                    }
                }
            } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
                // 卸载不需要处理
            }
        }

    };

    /**
     * Loops over every pending record and sends a trigger event for each one that has a package.
     * Installed packages become type 500 with overdue Y or N; records older than their effective
     * hours become 502 and are deleted; records whose APK fails validation get a pause event; the
     * rest get a guide event. notifyInstall(null) is sent when the work ends, whether or not there
     * were records.
     */
    public final void doTrigger() {
        Logger.log("doTrigger");
        ArrayList<GarviTiaInfoBean> downlaods = dao.getPending(context);
        if (downlaods == null || downlaods.size() == 0) {
            Logger.log("download null");
            EventBus.notifyInstall(null);
            return;
        }
        Logger.log("" + downlaods.size());
        for (int i = 0; i < downlaods.size(); i++) {
            GarviTiaInfoBean bean = downlaods.get(i);
            // Records with no package name are skipped without any event, because both install
            // checks need it.
            if (bean == null || TextUtils.isEmpty(bean.getPkg())) {
                continue;
            }
            JSONObject json = GarviTiaDao.toJson(bean);
            dao.onEvent("fudl_install_trigger", json);
            long startInstallTime;
            // Overdue is judged by install time minus download start against the effective window.
            // With effective 24 the window is 24*60*60*1000 = 86,400,000 ms, so an install 25
            // hours after the start gives overdue "Y". The 60L factors keep the product in long
            // arithmetic.
            if (ApkUtils.isInstalled(context, bean.getPkg())) {
                PackageInfo packageInfo = ApkUtils.getArchiveInfo(context,
                        bean.getApkPath());
                startInstallTime = bean.getStartDownloadTime();
                Logger.log("startInstallTime" + startInstallTime);
                // Without package info the current time is used, which makes the gap from download
                // start to install as large as it can be.
                long installTime = System.currentTimeMillis(); // 取不到包信息时用当前时间
                if (packageInfo != null) {
                    installTime = packageInfo.firstInstallTime;  // 首次安装时间
                }
                if (installTime -
                        startInstallTime > bean.getEffective() * 60L
                                * 60L * 1000L) {
                    json = dao.addParam(json, "overdue", "Y");
                } else {
                    json = dao.addParam(json, "overdue", "N");
                }
                Logger.log("startInstallTime" + startInstallTime);
                bean.setDownloadType(500);
                dao.update(context, bean);
                dao.onEvent("fudl_install_suss", json,
                        "installcomplete", "recall");
                continue;
            }
            // 检查是否过时
            startInstallTime = System.currentTimeMillis()
                    - bean.getStartDownloadTime();
            if (startInstallTime - bean.getEffective() * 60L
                    * 60L * 1000L > 0) {
                bean.setDownloadType(502);
                dao.delete(context, bean);
                dao.onEvent("fudl_install_error",
                        GarviTiaDao.toJson(bean));
                continue;
            }
            // 检查后台安装条件
            if (!ApkUtils.isApkValid(context, bean.getApkPath())) {
                bean.setApkError(true);
                dao.update(context, bean);
                if (TextUtils.isEmpty(bean.getApkPath())
                        || bean.getApkPath().contains(
                                DownloadPathHelper.getDownloadDir())
                        || PermissionUtils.hasPermission(
                                AppContextHolder.getAppContext(),
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    json = GarviTiaDao.toJson(bean);
                    dao.onEvent("fudl_install_pause", json, "detailedinfor", "fail_filedelete");
                    continue;
                }
                json = GarviTiaDao.toJson(bean);
                dao.onEvent("fudl_install_pause", json, "detailedinfor", "memorylimits");
                continue;
            }
            // Only records that are not installed, not expired and have a valid APK reach the
            // guide event.
            dao.onEvent("fudl_install_guide", GarviTiaDao.toJson(bean));
        }
        EventBus.notifyInstall(null);
        Logger.log("doTrigger sucess");
    }

    /**
     * 检查监听配额
     */
    public final boolean checkListenQuota() {
        if (!FeatureGate.isEnabled()) {
            return false;
        }
        // 是否在同一天
        Long riqi = PrefStore.getLong("installopt_listen_install_time",
                0L);
        boolean inDay = DateChecker.isToday(riqi);
        if (!inDay) { // 不在同一天就0
            PrefStore.setInt(
                    "installopt_listen_total_times", 0);
        }
        // 获取最大的数目
        JSONObject config = ConfigManager.getInstance(AppContextHolder.getAppContext())
                .getConfig(
                        "installopt_listen");
        // Without the installopt_listen config, or without a maxtime key in it, one uncovered
        // install per day is allowed.
        int maxtime = 1;
        if (config != null) {
            maxtime = config.optInt("maxtime", 1);
        }
        // 先看次数是否够了
        int hasTime = PrefStore.getInt(
                "installopt_listen_total_times", 0);
        if (hasTime >= maxtime) {
            return false; // 次数达标
        }
        return true;
    }
    
    /**
     * 记录安装成功时间和次数
     */
    public final void recordOtherInstall(GarviTiaInfoBean bean, String fileName) {
        // 记录安装成功
        PrefStore.setLong("installopt_listen_install_time",
                System.currentTimeMillis());
        int hasTime = PrefStore.getInt(
                "installopt_listen_total_times", 0);
        PrefStore.setInt("installopt_listen_total_times", hasTime + 1);
        GarviTiaDao.toJson(bean);
        // 上报数据
        JSONObject jsonSend = new JSONObject();
        try {
            jsonSend.put("filename", fileName);
            dao.onEvent("lisetn_otherinstall", jsonSend);
        } catch (Exception e) {
            Logger.logError(e);
        }
    }
    
    /**
     * 安装来源记录
     *
     */
    public static class InstallRecord {
        /**
         * installSource becomes the pullinstallstyle value; installType stays -1 unless it is set
         * before the record is stored.
         */
        public String installSource;
        public int installType = -1;
    }
}
