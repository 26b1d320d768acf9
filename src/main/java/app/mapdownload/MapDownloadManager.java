/*
 * Drives the map download flow for one Context: it prepares a maps folder, registers a receiver
 * for system download broadcasts once, and creates a Downloader. When checkCallback receives an
 * Integer other than 1, it asks the user about mobile data with a dialog chosen by Android
 * version. The answer comes back through enableCallback, which shows a toast for every code other
 * than 1. Dialogs appear only when the Context is a running BaseActivity.
 */
package app.mapdownload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;

import base.EventCallback;
import base.Logger;

import bluefay.app.AlertDialog;
import bluefay.app.BaseActivity;

import com.elbebex.connect.R;

import common.ActivityLauncher;
import common.PrefStore;

import core.AppContextHolder;

import download.Downloader;

import java.io.File;

import task.EnableMobileNetworkTask;

public class MapDownloadManager {

    public Context context;
    public BroadcastReceiver downloadReceiver;
    public File mapDir;
    public Downloader downloader;
    /**
     * In this class it is only ever cleared, by a remove broadcast for the map download id.
     */
    public boolean mobileNetworkEnabled = false;

    public EventCallback enableCallback = new EventCallback() {
        @Override
        public void onResult(int code, String message, Object obj) {
            Logger.logFormatted("EnableMobileNetwork retcode:%s,retmsg:%s,data:%s", code, message,
                    obj);

            if (code == 1) {
                // the download helper is never created, so this always fails
                throw new NullPointerException();
            }
            // Reached for any code other than 1. The dialogs' OK, No and cancel paths all pass 0,
            // so they end here with the disabled toast.
            ActivityLauncher.showToast(R.string.mobile_connection_disabled);
        }
    };

    public EventCallback checkCallback = new EventCallback() {
        @Override
        public void onResult(int code, String message, Object obj) {
            Logger.logFormatted("CheckInternet retcode:%s,retmsg:%s,data:%s", code, message, obj);

            // Only an Integer payload is acted on; null or any other type ends the callback after
            // logging.
            if (obj instanceof Integer) {
                int internetCode = ((Integer) obj).intValue();

                if (internetCode == 1) {
                    // the download helper is never created, so this always fails
                    throw new NullPointerException();
                } else {
                    // Lollipop and later get a dialog whose OK and cancel both report 0. Older
                    // versions get a yes/no dialog that can run EnableMobileNetworkTask.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        showManualEnableDialog(enableCallback);
                    } else {
                        showConfirmEnableDialog(enableCallback);
                    }
                }
            }
        }
    };

    public MapDownloadManager(Context context) {
        this.context = context;
    }

    /**
     * The null check means the receiver is created and registered once, but a new Downloader
     * replaces the previous one on every call.
     */
    public final void registerDownloadReceiver() {
        if (downloadReceiver == null) {
            IntentFilter filter = new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE");
            filter.addAction("android.intent.action.DOWNLOAD_REMOVE");
            downloadReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null) {
                        return;
                    }

                    String action = intent.getAction();
                    // A missing extra reads as 0 and a missing stored id reads as -1, so the two
                    // defaults never match each other.
                    long id = intent.getLongExtra("extra_download_id", 0L);

                    // Only broadcasts for the download id saved under the mapdownload key are
                    // handled; all others are ignored.
                    if (id == PrefStore.getLong("mapdownload", -1L)) {
                        if ("android.intent.action.DOWNLOAD_COMPLETE".equals(action)) {
                            // a finished download needs no further handling here
                        } else if ("android.intent.action.DOWNLOAD_REMOVE".equals(action)) {
                            mobileNetworkEnabled = false;
                        }
                    }
                }
            };
            context.registerReceiver(downloadReceiver, filter);
        }

        downloader = new Downloader(AppContextHolder.getContext());
    }

    public void startMapDownload() {
        // Needs external storage in the MEDIA_MOUNTED state; otherwise a toast is shown and
        // nothing else runs.
        if (!isExternalStorageMounted()) {
            ActivityLauncher.showToast(R.string.map_download_no_sd);
            return;
        }

        // On the first call only, this builds the maps folder under the cache directory with a
        // single-level mkdir, then registers the receiver. Later calls skip both because mapDir is
        // already set.
        if (mapDir == null) {
            mapDir = new File(AppContextHolder.getCacheDir(), "maps");
            if (!mapDir.exists()) {
                mapDir.mkdir();
            }
            registerDownloadReceiver();
        }

        // the download helper is never created, so this always fails
        throw new NullPointerException();
    }

    public final void showManualEnableDialog(final EventCallback callback) {
        // Returns without showing anything, and without calling the callback, when the Context is
        // not a BaseActivity or the activity is not running.
        if (!(context instanceof BaseActivity)) {
            return;
        }
        BaseActivity activity = (BaseActivity) context;
        if (activity.isNotRunning()) {
            Logger.warn("Activity is not running");
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.dialog_manually_enable_mobile_connection_title);
        builder.setMessage(R.string.dialog_manually_enable_mobile_connection_message);
        // OK and cancel both report code 0, so enableCallback shows its disabled toast either way.
        builder.setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onResult(0, null, null);
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                callback.onResult(0, null, null);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 提示用户是否确定要开启移动网络
     */
    public final void showConfirmEnableDialog(final EventCallback callback) {
        // Same guard as showManualEnableDialog: there is no dialog and no callback when the
        // activity cannot show one.
        if (!(context instanceof BaseActivity)) {
            return;
        }
        BaseActivity activity = (BaseActivity) context;
        if (activity.isNotRunning()) {
            Logger.warn("Activity is not running");
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.dlg_whether_open_mobile_conn_title);
        builder.setMessage(R.string.dlg_whether_open_mobile_conn_msg);
        builder.setPositiveButton(R.string.btn_yes, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Yes does not call the callback directly. It hands the callback to
                // EnableMobileNetworkTask and runs the task with an empty argument array, while No
                // and cancel report 0.
                EnableMobileNetworkTask task = new EnableMobileNetworkTask(callback);
                task.execute(new String[0]);
            }
        });
        builder.setNegativeButton(R.string.btn_no, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onResult(0, null, null);
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                callback.onResult(0, null, null);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public final boolean isExternalStorageMounted() {
        // Only MEDIA_MOUNTED counts, so a read-only mount or a removed card returns false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
}
