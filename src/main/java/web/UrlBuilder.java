package web;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Puts a place's location (area) code into a page address: in place of its __LOCATION_AD_CODE__
 * mark, else as its "adcode" parameter. Without a code the mark is left empty and nothing is
 * added.
 */
public class UrlBuilder {
    public static final String LOCATION_MARK = "__LOCATION_AD_CODE__";

    public static String append(String url, String locationCode) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String code = locationCode == null ? "" : locationCode;
        if (url.contains(LOCATION_MARK)) {
            return url.replace(LOCATION_MARK, Uri.encode(code));
        }
        if (code.isEmpty()) {
            return url;
        }
        return Uri.parse(url).buildUpon().appendQueryParameter("adcode", code).build().toString();
    }
}
