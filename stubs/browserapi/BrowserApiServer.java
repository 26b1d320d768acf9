package browserapi;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the browser's own server (the "browser_server" setting): a small HTTP server on
 * this machine's loopback that answers the browser's requests from its own small site catalogue
 * and what it was asked before:
 * POST /recommend {slots, keys}: for each slot its items (homeSearch01: hot words, the most
 * searched words first; homeSearch02: the home grid of sites; midSearch01: the sites of the
 * search page, the most opened by suggestion first);
 * GET /suggest?keyword=&type=: the matching sites, their other words and the site the word names
 * (code -100 and a message for an empty word);
 * GET /category/list and POST /category/detail {ids}: the site categories and their sites;
 * POST /feedback {content, contact, type}: stored (code -1 when the content is empty).
 * Every answer is {code, message, data}.
 */
public class BrowserApiServer {

    /** A site of the catalogue: id, title, URL, category and the words it is known by. */
    static final class Site {
        final int id;
        final String title;
        final String url;
        final int category;
        final String[] words;

        Site(int id, String title, String url, int category, String... words) {
            this.id = id;
            this.title = title;
            this.url = url;
            this.category = category;
            this.words = words;
        }
    }

    static final String[] CATEGORIES = {"", "News", "Video", "Shopping", "Tools", "Reading"};

    final List<Site> sites = new ArrayList<>();
    final Map<String, Integer> searchCounts = new LinkedHashMap<>();
    final Map<Integer, Integer> siteCounts = new HashMap<>();
    final List<JSONObject> feedbacks = new ArrayList<>();

    ServerSocket serverSocket;
    Thread thread;

    public BrowserApiServer() {
        sites.add(new Site(1, "Daily News", "https://news.example/", 1, "news", "daily", "headlines"));
        sites.add(new Site(2, "World Report", "https://world.example/", 1, "news", "world"));
        sites.add(new Site(3, "Weather", "https://weather.example/", 1, "weather", "forecast"));
        sites.add(new Site(4, "Video Hub", "https://video.example/", 2, "video", "movies", "clips"));
        sites.add(new Site(5, "Music", "https://music.example/", 2, "music", "songs"));
        sites.add(new Site(6, "Shop", "https://shop.example/", 3, "shop", "shopping", "buy"));
        sites.add(new Site(7, "Deals", "https://deals.example/", 3, "deals", "shopping", "coupons"));
        sites.add(new Site(8, "Maps", "https://maps.example/", 4, "maps", "map", "route"));
        sites.add(new Site(9, "Translate", "https://translate.example/", 4, "translate", "dictionary"));
        sites.add(new Site(10, "Novels", "https://novels.example/", 5, "novel", "novels", "books", "reading"));
        sites.add(new Site(11, "Comics", "https://comics.example/", 5, "comics", "reading"));
        for (String word : new String[]{"weather", "news", "movies", "novels"}) {
            searchCounts.put(word, 0);
        }
    }

    /** Starts listening on a free loopback port; gives the base URL to set as "browser_server". */
    public synchronized String start() throws IOException {
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        thread = new Thread(this::serve, "browser-api-server");
        thread.setDaemon(true);
        thread.start();
        return "http://" + serverSocket.getInetAddress().getHostAddress() + ":" + serverSocket.getLocalPort() + "/";
    }

    public synchronized void stop() throws IOException {
        if (serverSocket != null) {
            serverSocket.close();
        }
    }

    /** The feedbacks received so far. */
    public synchronized List<JSONObject> getFeedbacks() {
        return new ArrayList<>(feedbacks);
    }

    void serve() {
        while (!serverSocket.isClosed()) {
            try (Socket socket = serverSocket.accept()) {
                handle(socket);
            } catch (Exception e) {
                // a closed socket ends the loop; a broken request is dropped
            }
        }
    }

    void handle(Socket socket) throws Exception {
        InputStream in = socket.getInputStream();
        String requestLine = readLine(in);
        if (requestLine == null) {
            return;
        }
        String[] parts = requestLine.split(" ");
        String method = parts[0];
        String target = parts.length > 1 ? parts[1] : "/";
        int length = 0;
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Content-Length")) {
                length = Integer.parseInt(line.substring(colon + 1).trim());
            }
        }
        byte[] body = new byte[length];
        int read = 0;
        while (read < length) {
            int n = in.read(body, read, length - read);
            if (n < 0) {
                break;
            }
            read += n;
        }
        String path = target;
        Map<String, String> query = new HashMap<>();
        int q = target.indexOf('?');
        if (q >= 0) {
            path = target.substring(0, q);
            for (String pair : target.substring(q + 1).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        JSONObject request = length > 0 ? new JSONObject(new String(body, 0, read, StandardCharsets.UTF_8)) : new JSONObject();
        JSONObject answer;
        int status = 200;
        synchronized (this) {
            if ("POST".equals(method) && path.equals("/recommend")) {
                answer = recommend(request);
            } else if ("GET".equals(method) && path.equals("/suggest")) {
                answer = suggest(query.get("keyword"));
            } else if ("GET".equals(method) && path.equals("/category/list")) {
                answer = categoryList();
            } else if ("POST".equals(method) && path.equals("/category/detail")) {
                answer = categoryDetail(request);
            } else if ("POST".equals(method) && path.equals("/feedback")) {
                answer = feedback(request);
            } else {
                status = 404;
                answer = result(404, "not found", null);
            }
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        OutputStream os = socket.getOutputStream();
        os.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found") + "\r\n"
                + "Content-Type: application/json; charset=utf-8\r\n"
                + "Content-Length: " + out.length + "\r\n"
                + "Connection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        os.write(out);
        os.flush();
    }

    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0) {
            if (c == '\n') {
                break;
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        if (c < 0 && line.size() == 0) {
            return null;
        }
        return new String(line.toByteArray(), StandardCharsets.UTF_8);
    }

    static JSONObject result(int code, String message, Object data) throws Exception {
        JSONObject json = new JSONObject();
        json.put("code", code);
        json.put("message", message == null ? "" : message);
        if (data != null) {
            json.put("data", data);
        }
        return json;
    }

    JSONObject recommend(JSONObject request) throws Exception {
        JSONArray slots = request.optJSONArray("slots");
        JSONObject data = new JSONObject();
        for (int i = 0; slots != null && i < slots.length(); i++) {
            String slot = slots.getString(i);
            JSONArray items = new JSONArray();
            if (slot.equals("homeSearch01")) {
                List<Map.Entry<String, Integer>> words = new ArrayList<>(searchCounts.entrySet());
                words.sort((a, b) -> b.getValue() - a.getValue());
                int id = 100;
                for (Map.Entry<String, Integer> word : words.subList(0, Math.min(5, words.size()))) {
                    JSONObject item = new JSONObject();
                    item.put("id", ++id);
                    item.put("materialId", id);
                    item.put("title", word.getKey());
                    item.put("detailTitle", word.getKey());
                    item.put("keyword", word.getKey());
                    item.put("type", 0);
                    item.put("mode", 0);
                    items.put(item);
                }
            } else if (slot.equals("homeSearch02") || slot.equals("midSearch01")) {
                List<Site> ordered = new ArrayList<>(sites);
                if (slot.equals("midSearch01")) {
                    ordered.sort((a, b) -> count(b) - count(a));
                }
                int limit = slot.equals("homeSearch02") ? 10 : 6;
                for (Site site : ordered.subList(0, Math.min(limit, ordered.size()))) {
                    items.put(siteItem(site));
                }
            } else {
                continue;
            }
            JSONObject group = new JSONObject();
            group.put("groupName", slot);
            group.put("materialList", items);
            data.put(slot, group);
        }
        return result(0, "", data);
    }

    int count(Site site) {
        Integer n = siteCounts.get(site.id);
        return n == null ? 0 : n;
    }

    static JSONObject siteItem(Site site) throws Exception {
        JSONObject item = new JSONObject();
        item.put("id", site.id);
        item.put("materialId", site.id);
        item.put("title", site.title);
        item.put("detailTitle", site.title);
        item.put("keyword", site.words[0]);
        item.put("url", site.url);
        item.put("type", 0);
        item.put("jump", 0);
        item.put("relateId", site.id);
        return item;
    }

    JSONObject suggest(String keyword) throws Exception {
        String word = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        if (word.isEmpty()) {
            return result(-100, "Enter a word to search", null);
        }
        Integer n = searchCounts.get(word);
        searchCounts.put(word, n == null ? 1 : n + 1);
        JSONArray items = new JSONArray();
        List<String> related = new ArrayList<>();
        for (Site site : sites) {
            boolean named = site.title.toLowerCase(Locale.ROOT).equals(word);
            boolean matches = named || site.title.toLowerCase(Locale.ROOT).contains(word);
            for (String w : site.words) {
                if (w.contains(word) || word.contains(w)) {
                    matches = true;
                }
            }
            if (matches) {
                for (String w : site.words) {
                    if (!w.equals(word) && !related.contains(w)) {
                        related.add(w);
                    }
                }
                Integer c = siteCounts.get(site.id);
                siteCounts.put(site.id, c == null ? 1 : c + 1);
                JSONObject item = new JSONObject();
                item.put("kind", named ? "direct" : "link");
                item.put("title", site.title);
                item.put("keyword", site.words[0]);
                item.put("url", site.url);
                item.put("reportId", String.valueOf(site.id));
                items.put(item);
            }
        }
        for (String w : related) {
            JSONObject item = new JSONObject();
            item.put("kind", "entry");
            item.put("title", w);
            item.put("keyword", w);
            item.put("reportId", "w:" + w);
            items.put(item);
        }
        JSONObject data = new JSONObject();
        data.put("keyword", keyword);
        data.put("items", items);
        return result(0, "", data);
    }

    JSONObject categoryList() throws Exception {
        JSONArray entries = new JSONArray();
        for (int id = 1; id < CATEGORIES.length; id++) {
            JSONObject entry = new JSONObject();
            entry.put("id", id);
            entry.put("title", CATEGORIES[id]);
            entries.put(entry);
        }
        JSONObject data = new JSONObject();
        data.put("entries", entries);
        return result(0, "", data);
    }

    JSONObject categoryDetail(JSONObject request) throws Exception {
        JSONArray ids = request.optJSONArray("ids");
        JSONArray items = new JSONArray();
        for (int i = 0; ids != null && i < ids.length(); i++) {
            int id = ids.getInt(i);
            JSONArray list = new JSONArray();
            for (Site site : sites) {
                if (site.category == id) {
                    list.put(siteItem(site));
                }
            }
            JSONObject group = new JSONObject();
            group.put("groupName", id > 0 && id < CATEGORIES.length ? CATEGORIES[id] : "");
            group.put("materialList", list);
            items.put(group);
        }
        JSONObject data = new JSONObject();
        data.put("items", items);
        return result(0, "", data);
    }

    JSONObject feedback(JSONObject request) throws Exception {
        if (request.optString("content").trim().isEmpty()) {
            return result(-1, "empty feedback", null);
        }
        feedbacks.add(request);
        return result(0, "", null);
    }
}
