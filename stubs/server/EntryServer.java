package server;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import loader.EntryLoader;
import prefs.PrefStore;

/**
 * Replacement of the app's page server (stubs/server) for the file manager's search entry: it
 * answers the "fileSearch" page on this machine's loopback address, pointed at by the
 * "entry_url" setting. From its own small table of search words and their heat it computes the
 * groups: "fileSearch01" holds the hottest word, "fileSearch02" the next words by heat as tags,
 * a window of four that moves on by one with each page it serves.
 */
public class EntryServer {
    private static final String BASE = "/page";
    private static final int TAGS = 4;

    /** Word, heat, link type, link, file type (not 0: search the files of that type). */
    private static final Object[][] WORDS = {
            {"今日天气", 980, 1, "https://search.example/s?wd=weather", 0},
            {"电子书", 870, 0, null, 3},
            {"高清壁纸", 820, 0, null, 0},
            {"表情包", 760, 0, null, 2},
            {"简历模板", 640, 3, "wifi.intent.action.WEB_CATEGORY", 0},
            {"热门小说", 590, 0, null, 0},
            {"免费音乐", 450, 0, null, 0},
    };

    private static EntryServer running;

    private final LocalHttpServer http;
    private int served;

    private EntryServer() throws IOException {
        http = LocalHttpServer.serving(BASE, this::answer);
    }

    /** Starts the server on the loopback address and points the app's "entry_url" setting at it. */
    public static synchronized EntryServer start() throws IOException {
        if (running == null) {
            running = new EntryServer();
        }
        PrefStore.putString(EntryLoader.SETTINGS, EntryLoader.KEY_URL, running.url());
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop();
            running = null;
        }
    }

    public String url() {
        return http.url(BASE);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        byte[] body;
        int status = 200;
        try {
            if (query == null || !query.contains("page=" + EntryLoader.PAGE)) {
                status = 404;
                body = new byte[0];
            } else {
                body = page().toString().getBytes("UTF-8");
            }
        } catch (Exception e) {
            status = 500;
            body = new byte[0];
        }
        LocalHttpServer.send(exchange, status, "application/json; charset=utf-8", body);
    }

    private synchronized JSONObject page() throws Exception {
        List<Object[]> byHeat = new ArrayList<>();
        for (Object[] word : WORDS) {
            byHeat.add(word);
        }
        byHeat.sort((a, b) -> (Integer) b[1] - (Integer) a[1]);
        JSONArray tags = new JSONArray();
        int others = byHeat.size() - 1;
        for (int i = 0; i < Math.min(TAGS, others); i++) {
            tags.put(item(byHeat.get(1 + (served + i) % others)));
        }
        served++;
        return new JSONObject().put("groups", new JSONArray()
                .put(new JSONObject().put("groupId", "fileSearch01").put("items", new JSONArray().put(item(byHeat.get(0)))))
                .put(new JSONObject().put("groupId", "fileSearch02").put("items", tags)));
    }

    private static JSONObject item(Object[] word) throws Exception {
        return new JSONObject().put("keyword", word[0]).put("title", word[0]).put("linkType", word[2])
                .putOpt("linkUrl", word[3]).put("fileType", word[4]);
    }
}
