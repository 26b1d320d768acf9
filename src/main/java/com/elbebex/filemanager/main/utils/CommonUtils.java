/*
 * Static helpers for the file manager UI: splitting a byte count into a number and a unit,
 * checking that a view's Activity is not finishing, deriving a flag from the image-blocking
 * setting, and opening the system details screen for this app.
 */
package com.elbebex.filemanager.main.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import java.text.DecimalFormat;

import region.WifiHelper;

import app.settings2.AppSettings;

import io.ActivityLauncher;

public class CommonUtils {


    public enum Country {
        CN,
        IN,
        OTHER
    }

    /**
     * 格式化文件大小
     *
     * @return [0,1] 0:大小 1:单位
     */
    public static String[] formatSize(long size) {
        String[] result = new String[2];
        // "#.00" always gives two decimals and no leading zero below 1. For example, 1536 becomes
        // 1.5 and gives "1.50" with "KB", 500 gives "500.00" with "B", and 512 bytes never reaches
        // KB.
        DecimalFormat decimalFormat = new DecimalFormat("#.00");

        // Zero returns "0" with no decimals; negative sizes fall through to the byte branch.
        if (size == 0) {
            return new String[]{"0", "B"};
        } else if (size < 1024) //大小小于1KB
        {
            result[0] = decimalFormat.format((double) size);
            result[1] = "B";
        } else if (size < 1024 * 1024) //大小小于1MB
        {
            double value = size;
            value /= 1024;
            result[0] = decimalFormat.format(value);
            result[1] = "KB";
        } else if (size < 1024 * 1024 * 1024) //大小小于1GB
        {
            double value = size;
            value /= 1024 * 1024;
            result[0] = decimalFormat.format(value);
            result[1] = "MB";
        } else {
            double value = size;
            // 1024 * 1024 * 1024 still fits in an int, and the division happens in double, so
            // sizes far above 1 GB keep their fraction.
            value /= 1024 * 1024 * 1024;
            result[0] = decimalFormat.format(value);
            result[1] = "GB";
        }
        return result;
    }

    public static boolean isViewAlive(View v) {
        if (v == null || v.getContext() == null) {
            return false;
        }
        // The view's context must be an Activity, because the cast throws otherwise.
        return !((Activity) v.getContext()).isFinishing();
    }

    public static boolean isChinaRegion() {
        AppSettings setting = AppSettings.getInstance();
        // Whether network pictures are blocked, by getBlockImages(): 0 (pictures on) gives false,
        // 2 (no pictures) gives true, 1 (pictures on Wi-Fi only) gives !WifiHelper.isInRegion(),
        // and any other value gives false.
        return !(setting.getBlockImages() == 0 ||
                setting.getBlockImages() != 2 && (setting.getBlockImages() == 1 &&
                        WifiHelper.isInRegion() ||
                        setting.getBlockImages() != 1 || WifiHelper.isInRegion()));
    }

    public static void openAppSettings(Context context) {
        // A null context returns without launching anything.
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null)); // This will take users to App settings.
        ActivityLauncher.startActivity(context, intent);
    }
}
