/*
 * Shows a confirm dialog offering the WiFi map, but only on a running BaseActivity. The map config
 * is read once and shared by the title, the message and the confirm action. A statistics event is
 * sent when the dialog shows and on each button.
 */
package app.connect.util;

import android.content.Context;
import android.content.DialogInterface;

import bluefay.app.AlertDialog;
import bluefay.app.BaseActivity;

import com.elbebex.connect.R;

import map.MapDialogHelper;

import org.json.JSONObject;

import logging.Logger;

import stats.StatisticsManager;

public class WifiMapDialog {

    /**
     * 显示WiFi地图弹框
     */
    public static void showMapDialog(final Context context) {
        // Any other context is ignored without logging.
        if (!(context instanceof BaseActivity))
            return;

        if (((BaseActivity) context).isNotRunning()) {
            Logger.info("Activity is not running");
            return;
        }

        StatisticsManager.getInstance().onEvent("wifimapwin");
        AlertDialog.DialogBuilder builder = new AlertDialog.DialogBuilder(context);
        final JSONObject mapJson = MapDialogHelper.getMapConfig(context);

        // Title and message are resolved by MapDialogHelper from the map config, with the resource
        // strings as defaults.
        String title = MapDialogHelper.getTitle(mapJson,
                context.getResources().getString(R.string.dialog_connect_map_title));
        String content = MapDialogHelper.getContent(mapJson,
                context.getString(R.string.connect_bottom_map_common));
        builder.setTitle(title);
        builder.setMessage(content);
        builder.setPositiveButton(R.string.btn_ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the same mapJson captured when the dialog was built, not a fresh
                        // read.
                        MapDialogHelper.openMap(context, mapJson);
                        StatisticsManager.getInstance().onEvent("wifimapsure");
                    }
                });
        builder.setNegativeButton(R.string.btn_cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        StatisticsManager.getInstance().onEvent("wifimapcan");
                    }
                });
        builder.create().show();

    }
}
