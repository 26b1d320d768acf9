package app.browser.util;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * What the browser reads from an address: the site key that per-site rules are kept under, query
 * parameters, and whether typed text is an address or words to search for.
 */
public class UrlKeyEncoder {
    private static final Pattern SCHEME = Pattern.compile("^[a-zA-Z][a-zA-Z0-9+.-]*:");

    /**
     * The site key of a URL: its host in lower case, so every page of one site shares a key.
     * Text without a host is its own key; null gives "".
     */
    public static String encode(String url) {
        if (url == null) {
            return "";
        }
        String host = Uri.parse(url.trim()).getHost();
        return TextUtils.isEmpty(host) ? url : host.toLowerCase(Locale.US);
    }

    /**
     * The raw value of the query parameter (the URL is taken as already decoded), or null.
     */
    public static String getParameter(String url, String name) {
        if (url == null || name == null) {
            return null;
        }
        int start = url.indexOf('?');
        if (start < 0) {
            return null;
        }
        String query = url.substring(start + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (name.equals(key)) {
                return eq < 0 ? "" : pair.substring(eq + 1);
            }
        }
        return null;
    }

    /**
     * Whether the URL's path names a GIF image.
     */
    public static boolean isGif(String url) {
        if (url == null) {
            return false;
        }
        String path = url;
        int cut = indexOfAny(path, '?', '#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        return path.toLowerCase(Locale.US).endsWith(".gif");
    }

    /**
     * The browser's own pages: bundled files, its page:// pages and about: pages.
     */
    public static boolean isInternalPage(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.toLowerCase(Locale.US);
        return lower.startsWith("file:///android_asset/") || lower.startsWith("page://")
                || lower.startsWith("about:");
    }

    /**
     * True when the typed text is words to search for, false when it is an address: it has a
     * scheme, or it is a host (with an optional path) and no spaces.
     */
    public static boolean isSearchKeyword(String text) {
        if (text == null) {
            return true;
        }
        String input = text.trim();
        if (input.isEmpty() || input.contains(" ")) {
            return true;
        }
        if (SCHEME.matcher(input).find() && input.contains(":/")) {
            return false;
        }
        return !Patterns.WEB_URL.matcher(input).matches();
    }

    public static boolean isKeyword(String text) {
        return isSearchKeyword(text);
    }

    /**
     * Whether the text is an address a bookmark can keep.
     */
    public static boolean isValidUrl(String url) {
        return !isSearchKeyword(url);
    }

    private static int indexOfAny(String text, char a, char b) {
        int i = text.indexOf(a);
        int j = text.indexOf(b);
        if (i < 0) {
            return j;
        }
        return j < 0 ? i : Math.min(i, j);
    }
}
