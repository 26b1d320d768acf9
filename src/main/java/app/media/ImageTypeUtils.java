package app.media;

import android.text.TextUtils;

import java.util.Locale;

/**
 * What kind of picture a path names: a GIF (shown animated in the photo view rather than the large
 * image view) and a network address rather than a local file.
 */
public class ImageTypeUtils {

    public static boolean isGif(String path) {
        return !TextUtils.isEmpty(path) && path.toLowerCase(Locale.US).endsWith(".gif");
    }

    public static boolean isNetworkPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        String lower = path.toLowerCase(Locale.US);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    public static boolean usePhotoView(String path) {
        return isGif(path);
    }
}
