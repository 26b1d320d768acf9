package url;

import android.net.Uri;

/**
 * The host of a URL.
 */
public class UrlHostParser {

    public String url;

    public UrlHostParser(String url) {
        this.url = url;
    }

    /**
     * The lower-case host, or "" when the URL has none.
     */
    public String getHost() {
        if (url == null) {
            return "";
        }
        String host = Uri.parse(url.trim()).getHost();
        return host == null ? "" : host.toLowerCase();
    }
}
