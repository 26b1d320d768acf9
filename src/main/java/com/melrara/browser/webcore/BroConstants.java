package com.melrara.browser.webcore;

import android.text.TextUtils;

public class BroConstants {
    public enum PageStatus{
        HOME, NOVEL, MORE, NONE
    }

    public static boolean isHomeOrExtUrl(String url) {
        return !TextUtils.isEmpty(url)
                && ("file:///android_asset/page/home.html".equals(url) || url.startsWith("page://ext/"));
    }

    public static PageStatus getPageStatus(String url) {
        PageStatus status;
        if (isHomeOrExtUrl(url)) {
            // Suffixes are checked first: an ext URL ending in /novel gives NOVEL, one ending in
            // /more gives MORE, the home file gives HOME, and anything else gives NONE.
            if (url.endsWith("/novel")) {
                status = PageStatus.NOVEL;
            } else if (url.endsWith("/more")) {
                status = PageStatus.MORE;
            } else if ("file:///android_asset/page/home.html".equals(url)) {
                status = PageStatus.HOME;
            } else {
                status = PageStatus.NONE;
            }
        } else {
            status = PageStatus.NONE;
        }
        return status;
    }
}
