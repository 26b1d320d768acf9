/*
 * Appends one encoded query parameter through Uri.Builder, so "a/b" with k and v gives "a/b?k=v";
 * null or empty input is returned unchanged.
 */
package app.media;

import android.net.Uri;
import android.text.TextUtils;

public class UriUtils
{
    public static String addUriParameter(String uriString, String key, String value)
    {
        if(TextUtils.isEmpty(uriString))
            return uriString;

        Uri.Builder builder = Uri.parse(uriString).buildUpon();
        builder.appendQueryParameter(key, value);
        return builder.toString();
    }
}
