package server;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import prefs.PrefStore;
import task.SoundLoadTask;

/**
 * Replacement of the app's sound server (stubs/server): it answers the voice changer's lists on
 * this machine's loopback address, pointed at by the "sound_url" setting. From its own small
 * catalogue it computes the categories (types), the packages of a category (pkgs?typeId=, with
 * each package's sound count and size) and the sounds of a package (items?pkgId=); it serves each
 * sound as a short WAV tone of its own pitch (audio/&lt;id&gt;.wav) and each cover as a plain
 * coloured square (cover/&lt;id&gt;.png).
 */
public class SoundServer {
    private static final String BASE = "/api";
    private static final int AUDIO_RATE = 8000;

    /** Category id and name. */
    private static final Map<Integer, String> TYPES = new LinkedHashMap<>();
    /** Package id: its category id and name. */
    private static final Map<Integer, Object[]> PKGS = new LinkedHashMap<>();
    /** Sound id: its package id, name and length in tenths of a second. */
    private static final Map<Integer, Object[]> ITEMS = new LinkedHashMap<>();

    static {
        TYPES.put(1, "搞笑");
        TYPES.put(2, "游戏");
        TYPES.put(3, "动物");
        PKGS.put(11, new Object[]{1, "开心一刻"});
        PKGS.put(12, new Object[]{1, "爆笑配音"});
        PKGS.put(21, new Object[]{2, "开黑语音"});
        PKGS.put(31, new Object[]{3, "萌宠叫声"});
        ITEMS.put(101, new Object[]{11, "哈哈哈", 10});
        ITEMS.put(102, new Object[]{11, "你好呀", 8});
        ITEMS.put(103, new Object[]{12, "我来啦", 12});
        ITEMS.put(201, new Object[]{21, "集合", 6});
        ITEMS.put(202, new Object[]{21, "稳住", 9});
        ITEMS.put(301, new Object[]{31, "喵", 5});
        ITEMS.put(302, new Object[]{31, "汪", 5});
    }

    private static SoundServer running;

    private final LocalHttpServer http;

    private SoundServer() throws IOException {
        http = LocalHttpServer.serving(BASE, this::answer);
    }

    /** Starts the server on the loopback address and points the app's "sound_url" setting at it. */
    public static synchronized SoundServer start() throws IOException {
        if (running == null) {
            running = new SoundServer();
        }
        PrefStore.putString(SoundLoadTask.SETTINGS, SoundLoadTask.KEY_URL, running.url());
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
        URI uri = exchange.getRequestURI();
        String path = uri.getPath().substring(BASE.length());
        Map<String, String> query = parse(uri.getRawQuery());
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            if (path.equals("/types")) {
                body = ok(types()).getBytes("UTF-8");
            } else if (path.equals("/pkgs")) {
                body = ok(pkgs(Integer.parseInt(query.get("typeId")))).getBytes("UTF-8");
            } else if (path.equals("/items")) {
                body = ok(items(Integer.parseInt(query.get("pkgId")))).getBytes("UTF-8");
            } else if (path.startsWith("/audio/") && path.endsWith(".wav")) {
                int id = Integer.parseInt(path.substring(7, path.length() - 4));
                if (!ITEMS.containsKey(id)) {
                    throw new IllegalArgumentException("no sound " + id);
                }
                body = tone(id);
                type = "audio/wav";
            } else if (path.startsWith("/cover/") && path.endsWith(".png")) {
                body = cover(Integer.parseInt(path.substring(7, path.length() - 4)));
                type = "image/png";
            } else {
                status = 404;
                body = fail("unknown " + path).getBytes("UTF-8");
            }
        } catch (Exception e) {
            status = 400;
            body = fail(String.valueOf(e.getMessage())).getBytes("UTF-8");
        }
        LocalHttpServer.send(exchange, status, type, body);
    }

    private JSONArray types() throws Exception {
        JSONArray array = new JSONArray();
        for (Map.Entry<Integer, String> type : TYPES.entrySet()) {
            array.put(new JSONObject().put("id", type.getKey()).put("name", type.getValue())
                    .put("cover", url() + "/cover/" + type.getKey() + ".png"));
        }
        return array;
    }

    private JSONArray pkgs(int typeId) throws Exception {
        JSONArray array = new JSONArray();
        for (Map.Entry<Integer, Object[]> pkg : PKGS.entrySet()) {
            if ((Integer) pkg.getValue()[0] != typeId) {
                continue;
            }
            int count = 0;
            long bytes = 0;
            for (Map.Entry<Integer, Object[]> item : ITEMS.entrySet()) {
                if (((Integer) item.getValue()[0]).equals(pkg.getKey())) {
                    count++;
                    bytes += tone(item.getKey()).length;
                }
            }
            array.put(new JSONObject().put("id", pkg.getKey()).put("name", pkg.getValue()[1])
                    .put("count", count).put("size", (bytes + 1023) / 1024 + "K")
                    .put("cover", url() + "/cover/" + pkg.getKey() + ".png"));
        }
        return array;
    }

    private JSONArray items(int pkgId) throws Exception {
        JSONArray array = new JSONArray();
        for (Map.Entry<Integer, Object[]> item : ITEMS.entrySet()) {
            if (((Integer) item.getValue()[0]) == pkgId) {
                array.put(new JSONObject().put("id", item.getKey()).put("name", item.getValue()[1])
                        .put("path", url() + "/audio/" + item.getKey() + ".wav"));
            }
        }
        return array;
    }

    private static String ok(JSONArray result) throws Exception {
        return new JSONObject().put("retcode", 0).put("result", result).toString();
    }

    private static String fail(String message) {
        try {
            return new JSONObject().put("retcode", 1).put("retmsg", message).toString();
        } catch (Exception e) {
            return "{\"retcode\":1}";
        }
    }

    /** The sound's tone: 8-bit mono at 8 kHz, its pitch and length from its id and catalogue entry. */
    static byte[] tone(int id) {
        int tenths = (Integer) ITEMS.get(id)[2];
        int samples = AUDIO_RATE * tenths / 10;
        double frequency = 200 + (id % 100) * 60 + (id / 100) * 110;
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + samples);
        writeAscii(out, "RIFF");
        writeInt(out, 36 + samples);
        writeAscii(out, "WAVEfmt ");
        writeInt(out, 16);
        writeShort(out, 1);
        writeShort(out, 1);
        writeInt(out, AUDIO_RATE);
        writeInt(out, AUDIO_RATE);
        writeShort(out, 1);
        writeShort(out, 8);
        writeAscii(out, "data");
        writeInt(out, samples);
        for (int i = 0; i < samples; i++) {
            out.write((int) (128 + 100 * Math.sin(2 * Math.PI * frequency * i / AUDIO_RATE)));
        }
        return out.toByteArray();
    }

    /** A 16 x 16 square in a colour of its own. */
    static byte[] cover(int id) throws IOException {
        int n = 16;
        int rgb = 0x3060C0 + id * 0x1F3B7;
        byte[] raw = new byte[n * (1 + n * 3)];
        for (int y = 0, p = 0; y < n; y++) {
            raw[p++] = 0;
            for (int x = 0; x < n; x++) {
                raw[p++] = (byte) (rgb >> 16);
                raw[p++] = (byte) (rgb >> 8);
                raw[p++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        writeBigInt(header, n);
        writeBigInt(header, n);
        header.write(new byte[]{8, 2, 0, 0, 0});
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", header.toByteArray());
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        writeBigInt(out, data.length);
        byte[] name = type.getBytes("US-ASCII");
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        writeBigInt(out, (int) crc.getValue());
    }

    private static void writeBigInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }

    private static void writeAscii(ByteArrayOutputStream out, String text) {
        for (int i = 0; i < text.length(); i++) {
            out.write(text.charAt(i));
        }
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value);
        out.write(value >>> 8);
        out.write(value >>> 16);
        out.write(value >>> 24);
    }

    private static void writeShort(ByteArrayOutputStream out, int value) {
        out.write(value);
        out.write(value >>> 8);
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        if (query == null) {
            return map;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return map;
    }
}
