package task;

import android.os.AsyncTask;

import ai0.SoundItem;
import ai0.SoundPkg;
import ai0.SoundType;

import app.callback.Callback2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import prefs.PrefStore;
import response.SoundResult;

/**
 * Loads one list from the sound server off the main thread: the categories (types), the packages
 * of a category (pkgs?typeId=) or the sounds of a package (items?pkgId=). The server is the
 * "sound_url" setting of the "server_hosts" preferences, else its own host. The callback hears,
 * on the main thread, 1 and a SoundResult, or 0 and the reason.
 */
public class SoundLoadTask extends AsyncTask<Void, Void, Object> {
    public static final String SETTINGS = "server_hosts";
    public static final String KEY_URL = "sound_url";
    public static final String DEFAULT_URL = "https://a.sound.example/apps-static/soundtransformer/api";

    private final String path;
    private final Callback2<Object> callback;

    /** The categories. */
    public SoundLoadTask(Callback2<Object> callback) {
        this("types", callback);
    }

    private SoundLoadTask(String path, Callback2<Object> callback) {
        this.path = path;
        this.callback = callback;
    }

    /** The packages of a category. */
    public static SoundLoadTask packages(int typeId, Callback2<Object> callback) {
        return new SoundLoadTask("pkgs?typeId=" + typeId, callback);
    }

    /** The sounds of a package. */
    public static SoundLoadTask sounds(int pkgId, Callback2<Object> callback) {
        return new SoundLoadTask("items?pkgId=" + pkgId, callback);
    }

    public static String getUrl() {
        return PrefStore.getString(SETTINGS, KEY_URL, DEFAULT_URL);
    }

    @Override
    protected Object doInBackground(Void... voids) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(getUrl() + "/" + path).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "http " + connection.getResponseCode();
            }
            JSONObject json = new JSONObject(read(connection.getInputStream()));
            if (json.optInt("retcode", -1) != 0) {
                return json.optString("retmsg", "failed");
            }
            JSONArray array = json.optJSONArray("result");
            List<Object> items = new ArrayList<>();
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject element = array.getJSONObject(i);
                if (path.startsWith("types")) {
                    items.add(SoundType.fromJson(element));
                } else if (path.startsWith("pkgs")) {
                    items.add(SoundPkg.fromJson(element));
                } else {
                    items.add(SoundItem.fromJson(element));
                }
            }
            return new SoundResult<>(items);
        } catch (Exception e) {
            return String.valueOf(e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (callback == null) {
            return;
        }
        if (result instanceof SoundResult) {
            callback.onResult(1, null, result);
        } else {
            callback.onResult(0, (String) result, null);
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = input.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        }
    }
}
