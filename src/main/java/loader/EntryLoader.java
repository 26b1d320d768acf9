package loader;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import model.ActionInfo;
import model.PageGroup;
import model.PageResponse;
import prefs.PrefStore;
import request.RequestContext;

/**
 * Loads the file manager's search-entry page ("fileSearch": the hot search word and the search
 * tags) from the app's page server, off the main thread. The server is the "entry_url" setting
 * of the "server_hosts" preferences, else its own host. The listener hears each answered page on
 * the main thread; a failed load is not handed on.
 */
public class EntryLoader {
    public static final String SETTINGS = "server_hosts";
    public static final String KEY_URL = "entry_url";
    public static final String DEFAULT_URL = "https://page.example/api/page";
    public static final String PAGE = "fileSearch";

    public interface Listener {
        void onLoaded(RequestContext context, PageResponse response);
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void load() {
        final RequestContext context = new RequestContext(PAGE);
        new AsyncTask<Void, Void, PageResponse>() {
            @Override
            protected PageResponse doInBackground(Void... voids) {
                try {
                    return fetch(context);
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(PageResponse response) {
                if (response != null && listener != null) {
                    listener.onLoaded(context, response);
                }
            }
        }.execute();
    }

    private static PageResponse fetch(RequestContext context) throws Exception {
        String url = PrefStore.getString(SETTINGS, KEY_URL, DEFAULT_URL) + "?page=" + URLEncoder.encode(context.page, "UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            JSONArray groups = new JSONObject(read(connection.getInputStream())).optJSONArray("groups");
            Map<String, PageGroup> groupMap = new HashMap<>();
            for (int i = 0; groups != null && i < groups.length(); i++) {
                JSONObject g = groups.getJSONObject(i);
                JSONArray items = g.optJSONArray("items");
                List<ActionInfo> list = new ArrayList<>();
                for (int j = 0; items != null && j < items.length(); j++) {
                    list.add(toAction(items.getJSONObject(j)));
                }
                PageGroup group = new PageGroup();
                group.setGroupId(g.optString("groupId"));
                group.setItems(list);
                groupMap.put(group.getGroupId(), group);
            }
            PageResponse response = new PageResponse();
            response.setGroupMap(groupMap);
            return response;
        } finally {
            connection.disconnect();
        }
    }

    private static ActionInfo toAction(JSONObject json) {
        ActionInfo info = new ActionInfo();
        info.setKeyword(json.optString("keyword", null));
        info.setTitle(json.optString("title", null));
        info.setLinkType(json.optInt("linkType"));
        info.setLinkUrl(json.optString("linkUrl", null));
        info.setPackageName(json.optString("packageName", null));
        info.setFileType(json.optInt("fileType"));
        info.setRelateId(json.optInt("relateId"));
        info.setRelateIdFlag(json.optInt("relateIdFlag"));
        return info;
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
