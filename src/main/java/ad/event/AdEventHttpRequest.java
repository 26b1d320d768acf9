package ad.event;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One tracking request: a GET of the tracking URL.
 */
public class AdEventHttpRequest {
    private final String url;

    public AdEventHttpRequest(String url) {
        this.url = url;
    }

    /** Sends the request; true when the server answered 2xx. */
    public boolean send() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            return code >= 200 && code < 300;
        } catch (Exception e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
