package jv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.elbebex.core.manager.WkRedDotManager;
import com.zenvirel.watermark.R;

import base.EventCallback;
import config.ConfigManager;

/**
 * Checks for a newer version of the app in the remote config's "app_update" value
 * ({versionCode, versionName, url, desc}). The callback hears 1 with the UpdateInfo of a newer
 * version (null when the app is up to date), or 11 without a network. A newer version marks the
 * settings' red dot and, when asked, is offered in a dialog that opens its address.
 */
public class UpdateChecker {

    public static final int RESULT_OK = 1;
    public static final int RESULT_NO_NETWORK = 11;

    public final Context context;

    public UpdateChecker(Context context) {
        this.context = context;
    }

    public void check(Activity activity, boolean showDialog, EventCallback callback) {
        if (!isConnected()) {
            callback.onResult(RESULT_NO_NETWORK, "no network", null);
            return;
        }
        UpdateInfo info = UpdateInfo.fromJson(ConfigManager.getInstance(context).getJSONObject("app_update"));
        if (info != null && info.versionCode <= currentVersionCode()) {
            info = null;
        }
        if (info != null) {
            WkRedDotManager.getInstance().addRedDot(WkRedDotManager.RedDotItem.MINE_SETTING_NEW_VERSION);
            if (showDialog && activity != null && !activity.isFinishing()) {
                showDialog(activity, info);
            }
        }
        callback.onResult(RESULT_OK, "ok", info);
    }

    private void showDialog(Activity activity, UpdateInfo info) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.wm_version_new, info.versionName))
                .setMessage(info.desc)
                .setNegativeButton(R.string.wm_cancel, null);
        if (!TextUtils.isEmpty(info.url)) {
            builder.setPositiveButton(R.string.wm_version_update, (dialog, which) -> {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.url)));
                } catch (RuntimeException ignore) {
                }
            });
        }
        builder.show();
    }

    private boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    private int currentVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
