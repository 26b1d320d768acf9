package weathertask;

import android.os.AsyncTask;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import base.Callback2;
import config.ConfigReader;
import weatherapi.WeatherResponse;
import weatherutil.WeatherDataStore;

/**
 * Asks the weather server for the weather (GET &lt;server&gt;weather; the server is the remote
 * config's weather.server) and hands the answer to the callback on the main thread: code 1 with
 * the answer, which is also kept on the device, or 0 with the reason it failed.
 */
public class WeatherRequestTask extends AsyncTask<Void, Void, WeatherResponse> {
    private final Callback2<WeatherResponse> callback;
    private String error = "";

    public WeatherRequestTask(Callback2<WeatherResponse> callback) {
        this.callback = callback;
    }

    @Override
    protected WeatherResponse doInBackground(Void... voids) {
        String server = ConfigReader.getString("weather", "server", "");
        if (TextUtils.isEmpty(server)) {
            error = "no weather server";
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(server + "weather").openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                error = "http " + connection.getResponseCode();
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            JSONObject json = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            if (json.optInt("code") != 1) {
                error = json.optString("msg");
                return null;
            }
            WeatherResponse response = WeatherResponse.fromJson(json);
            WeatherDataStore.save(response, System.currentTimeMillis());
            return response;
        } catch (Exception e) {
            error = String.valueOf(e.getMessage());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(WeatherResponse response) {
        if (callback != null) {
            callback.onResult(response != null ? 1 : 0, response != null ? "" : error, response);
        }
    }
}
