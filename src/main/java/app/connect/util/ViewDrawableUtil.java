/*
 * Holds two independent helpers: one renders a view offscreen into a drawable from its drawing
 * cache, the other gathers device and app details into a string map for statistics.
 */
package app.connect.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.View.MeasureSpec;

import java.util.HashMap;

import common.DeviceInfo;

import logging.Logger;

import core.AppContextHolder;
import core.DeviceIdUtil;

/**
 * 生成drawable背景
 */

public class ViewDrawableUtil {

    /**
     * 截屏生成drawable
     */
    public static Drawable captureViewDrawable(Context context, View v) {
        Bitmap bitmap = null;
        try {
            // Extra space of 4dp converted to pixels, so density 3.0 gives 12px, added to both the
            // measured width and height when laying out.
            int padding = Math.round(4 * context.getResources()
                    .getDisplayMetrics().density);
            // UNSPECIFIED specs make the measured size the view's own preferred size, not one
            // imposed by a parent.
            v.measure(
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            v.layout(0, 0, v.getMeasuredWidth() + padding,
                    v.getMeasuredHeight() + padding);

            v.buildDrawingCache();
            // The drawable wraps the view's drawing cache bitmap itself; null is returned when the
            // cache is null or any step throws.
            bitmap = v.getDrawingCache();

            if (bitmap != null) {
                return new BitmapDrawable(context.getResources(), bitmap);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return null;
    }

    public static HashMap buildStatParams(Context context) {
        HashMap map = new HashMap();
        try {
            String sim = AppContextHolder.getServer().getSimInfo();
            // A null SIM value is stored as "" so the map holds no null there; any exception
            // discards the partial map and returns null.
            map.put("sim", sim == null ? "" : sim);
            map.put("os", DeviceInfo.getOs());
            map.put("osVer", DeviceInfo.getOsVersion());
            map.put("osVerCode", String.valueOf(DeviceInfo.getOsVersionCode()));
            map.put("wkVer", DeviceInfo.getAppVersion(context));
            map.put("scrl", String.valueOf(DeviceInfo.getScreenLarge(context)));
            map.put("scrs", String.valueOf(DeviceInfo.getScreenSmall(context)));
            map.put("misc", DeviceInfo.getMisc());
            map.put("manuf", DeviceInfo.getManufacturer());
            map.put("model", DeviceInfo.getModel());
            map.put("aid", DeviceIdUtil.getAndroidId(context));
            return map;
        } catch (Exception e) {
            return null;
        }
    }
}
