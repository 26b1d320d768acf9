/*
 * Sends an HTTP POST with an optional UTF-8 body and returns the response body as text. Any
 * failure or non-200 status returns an empty string.
 */
package app.net;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * <p>Title: 通用http请求类</p>
 */
public class HttpUtil {
    /**
     * <p>Title: 发送POST请求</p>
     *
     * @param urlstr 访问链接的url
     * @param po     请求体内容
     * @return String
     */
    public static String postRequest(Context context, String urlstr,
                                     String po) {
        // These are declared outside the try so the finally block can close whatever was opened,
        // whichever step fails.
        HttpURLConnection conn = null;
        InputStream input = null;
        BufferedReader reader = null;

        // This stays "" unless a 200 response is read.
        String result = "";
        try {
            URL url = new URL(urlstr);
            // 打开连接
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestProperty("accept", "*/*");
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);// 允许输出
            conn.setDoInput(true);
            // 5 * 1000 ms gives a 5-second limit each for connecting and for reading.
            conn.setConnectTimeout(5 * 1000);
            conn.setReadTimeout(5 * 1000);
            conn.setUseCaches(false);
            conn.addRequestProperty("Accept-Charset", "UTF-8");
            // Writing the body through getOutputStream opens the connection itself. With no body,
            // connect is called explicitly instead.
            if (!TextUtils.isEmpty(po)) {
                // 写参数
                DataOutputStream output = new DataOutputStream(
                        new BufferedOutputStream(conn.getOutputStream()));
                output.write(po.getBytes("UTF-8"));
                output.flush();
                output.close();
            } else {
                conn.connect();
            }

            // Only status 200 is read, so a 201 or 204 leaves the result empty. Each line gets
            // "\n" appended, so a body "a\r\nb" comes back as "a\nb\n".
            if (conn.getResponseCode() == 200) {
                input = conn.getInputStream();
                StringBuilder builder = new StringBuilder();
                reader = new BufferedReader(new InputStreamReader(input));
                String inputLine;
                while ((inputLine = reader.readLine()) != null) {
                    builder.append(inputLine).append("\n");
                }
                result = builder.toString();
            }


        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
                if (input != null) {
                    input.close();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            // The connection is disconnected after the streams are closed, whatever the outcome.
            if (conn != null) {
                conn.disconnect();
            }
        }

        return result;
    }

}
