package loader;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the body of a URL, on the calling thread.
 */
public class BytesLoader {

    public static OkHttpClient client = new OkHttpClient();

    /**
     * The body of a successful GET, or null when the request fails or the server answers with an
     * error.
     */
    public static byte[] load(String url) {
        try {
            Request request = new Request.Builder().url(url).get().build();
            Response response = client.newCall(request).execute();
            try {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    return null;
                }
                return body.bytes();
            } finally {
                response.close();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
