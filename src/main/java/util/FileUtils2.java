package util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import app.net.HttpUtil;
import appcontext.AppContext;
import common.FileUtils;
import util.streams.StreamUtils;

/**
 * Requests to the app's servers and downloads to files, plus the file reads that go with them.
 * Every other FileUtils2 of the app hands on to this one.
 */
public class FileUtils2 {
    private static final int TIMEOUT_MILLIS = 10 * 1000;

    /**
     * What a GET brought back: the HTTP status (0 when no response came) and the body.
     */
    public static class HttpResult {
        public int code;
        public byte[] data;
    }

    /**
     * Posts the parameters form-encoded and returns the body of a 200 answer, or "" otherwise.
     */
    public static String post(String url, Map<String, ?> params) {
        return HttpUtil.postRequest(AppContext.get(), url, formEncode(params));
    }

    private static String formEncode(Map<String, ?> params) {
        if (params == null) {
            return "";
        }
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                Object value = entry.getValue();
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(value == null ? "" : String.valueOf(value), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return body.toString();
    }

    /**
     * GETs the URL. A failed request gives code 0 and no data.
     */
    public static HttpResult requestUrl(String url) {
        HttpResult result = new HttpResult();
        HttpURLConnection conn = null;
        InputStream in = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT_MILLIS);
            conn.setReadTimeout(TIMEOUT_MILLIS);
            conn.setUseCaches(false);
            result.code = conn.getResponseCode();
            in = result.code < 400 ? conn.getInputStream() : conn.getErrorStream();
            if (in != null) {
                result.data = StreamUtils.readBytes(in);
            }
        } catch (Exception e) {
            result.code = 0;
            result.data = null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return result;
    }

    /**
     * The body of a 200 answer, or null.
     */
    public static byte[] download(String url) {
        HttpResult result = requestUrl(url);
        return result.code == HttpURLConnection.HTTP_OK ? result.data : null;
    }

    /**
     * Saves the body of a 200 answer to the path. False, and no file, otherwise.
     */
    public static boolean downloadFile(String url, String path) {
        byte[] data = download(url);
        return data != null && FileUtils.writeBytes(path, data);
    }

    public static byte[] readBytes(String path) {
        return FileUtils.readBytes(path);
    }

    /**
     * Makes the folder and its parents. True when it exists afterwards.
     */
    public static boolean createDirectory(String path) {
        if (path == null) {
            return false;
        }
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
