package webview;

import android.text.TextUtils;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Which URLs the browser loads itself and how typed addresses are completed.
 */
public class UrlUtils {
    private static final Pattern SCHEME = Pattern.compile("^[a-zA-Z][a-zA-Z0-9+.-]*:");
    private static final Pattern HOST_PORT = Pattern.compile("^[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+:\\d+([/?#].*)?$");

    /**
     * A URL the web view loads itself: http, https or a local file page.
     */
    public static boolean isHttpUrl(String url) {
        return isWebUrl(url) || startsWith(url, "file://");
    }

    /**
     * A page from the web: http or https.
     */
    public static boolean isWebUrl(String url) {
        return startsWith(url, "http://") || startsWith(url, "https://");
    }

    /**
     * Trims the address and gives one without a scheme "http://".
     */
    public static String normalizeUrl(String url) {
        if (url == null) {
            return null;
        }
        String trimmed = url.trim();
        if (TextUtils.isEmpty(trimmed)
                || (SCHEME.matcher(trimmed).find() && !HOST_PORT.matcher(trimmed).matches())) {
            return trimmed;
        }
        return "http://" + trimmed;
    }

    private static boolean startsWith(String url, String prefix) {
        return url != null && url.toLowerCase(Locale.US).startsWith(prefix);
    }
}
