package weatherutil;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Fills the place of a weather push's jump link: the link's __LOCATION_AD_CODE__ becomes the
 * location code (encoded, as the link carries its target page encoded).
 */
public class JumpUrlBuilder {
    private static final String AD_CODE = "__LOCATION_AD_CODE__";

    public static String buildJumpUrl(String template, String adCode) {
        if (template == null) {
            return null;
        }
        return template.replace(AD_CODE, TextUtils.isEmpty(adCode) ? "" : Uri.encode(adCode));
    }
}
