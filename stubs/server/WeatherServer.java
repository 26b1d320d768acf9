package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import prefs.PrefStore;

/**
 * Replacement of the app's weather server (stubs/server): it answers on this machine's loopback
 * address, pointed at by the "weather_url" setting of the "server_hosts" preferences.
 *
 * GET {weather_url}/weather?adcode=&lt;code&gt; or ?lat=&lt;deg&gt;&amp;lon=&lt;deg&gt; (the nearest city of
 * its list; Beijing without either) answers {"retcode":0,"result":{"live":{...},"forecast":{...},
 * "alerts":[...]}}: the live weather (adCode, city, temperature, summary, description,
 * weatherText, maxTemp, minTemp, windText, aqiText, iconName, iconUrl), tomorrow's forecast (the
 * same fields) and the warnings in force (cityCode, location, title, description, sortKey). It
 * computes them from its own small data: each city's latitude gives its seasonal temperatures
 * (coldest mid-January) and the hour their daily swing; the city and the date pick the sky, wind
 * and air; 35 °C or more raises a heat warning, heavy rain a rainstorm warning.
 * GET {weather_url}/icon/&lt;iconName&gt;.png serves the icon, a plain square in the sky's colour.
 */
public class WeatherServer {
    public static final String SETTINGS = "server_hosts";
    public static final String KEY_URL = "weather_url";
    private static final String BASE = "/weather-api";

    /** adcode: name, latitude, longitude. */
    private static final Map<String, Object[]> CITIES = new LinkedHashMap<>();
    private static final String[] SKIES = {"晴", "多云", "阴", "小雨", "大雨"};
    private static final String[] ICONS = {"sunny", "cloudy", "overcast", "light_rain", "heavy_rain"};
    private static final int[] ICON_COLOURS = {0xF5A623, 0x90A4AE, 0x607D8B, 0x4FC3F7, 0x1565C0};
    private static final String[] WINDS = {"北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风"};

    static {
        CITIES.put("110000", new Object[]{"北京", 39.90, 116.40});
        CITIES.put("310000", new Object[]{"上海", 31.23, 121.47});
        CITIES.put("440100", new Object[]{"广州", 23.13, 113.26});
        CITIES.put("330100", new Object[]{"杭州", 30.27, 120.15});
        CITIES.put("510100", new Object[]{"成都", 30.57, 104.07});
        CITIES.put("230100", new Object[]{"哈尔滨", 45.80, 126.53});
    }

    private static WeatherServer running;

    private final HttpServer http;
    /** The time the answers are computed for; the clock unless a test sets it. */
    private volatile long now = -1;

    private WeatherServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext(BASE, this::answer);
        http.start();
    }

    /** Starts the server on the loopback address and points the "weather_url" setting at it. */
    public static synchronized WeatherServer start() throws IOException {
        if (running == null) {
            running = new WeatherServer();
        }
        PrefStore.putString(SETTINGS, KEY_URL, running.url());
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    public String url() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + BASE;
    }

    /** Computes the answers for this moment (ms since the epoch) instead of the clock's. */
    public void setTime(long millis) {
        now = millis;
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(BASE.length());
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            if (path.equals("/weather")) {
                body = new JSONObject().put("retcode", 0).put("result", weather(cityOf(query)))
                        .toString().getBytes("UTF-8");
            } else if (path.startsWith("/icon/") && path.endsWith(".png")) {
                body = icon(path.substring(6, path.length() - 4));
                type = "image/png";
            } else {
                status = 404;
                body = new JSONObject().put("retcode", 1).put("retmsg", "unknown " + path).toString().getBytes("UTF-8");
            }
        } catch (Exception e) {
            status = 400;
            body = ("{\"retcode\":1,\"retmsg\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}").getBytes("UTF-8");
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }

    private static String cityOf(Map<String, String> query) {
        String adcode = query.get("adcode");
        if (adcode != null) {
            if (!CITIES.containsKey(adcode)) {
                throw new IllegalArgumentException("no city " + adcode);
            }
            return adcode;
        }
        if (query.get("lat") == null || query.get("lon") == null) {
            return "110000";
        }
        double lat = Double.parseDouble(query.get("lat"));
        double lon = Double.parseDouble(query.get("lon"));
        String nearest = null;
        double best = Double.MAX_VALUE;
        for (Map.Entry<String, Object[]> city : CITIES.entrySet()) {
            double dLat = lat - (Double) city.getValue()[1];
            double dLon = lon - (Double) city.getValue()[2];
            double distance = dLat * dLat + dLon * dLon;
            if (distance < best) {
                best = distance;
                nearest = city.getKey();
            }
        }
        return nearest;
    }

    private JSONObject weather(String adcode) throws Exception {
        Calendar today = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"), Locale.CHINA);
        today.setTimeInMillis(now >= 0 ? now : System.currentTimeMillis());
        Calendar tomorrow = (Calendar) today.clone();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        JSONObject live = day(adcode, today, true);
        JSONObject forecast = day(adcode, tomorrow, false);
        JSONArray alerts = new JSONArray();
        String city = (String) CITIES.get(adcode)[0];
        if (live.getDouble("maxTemp") >= 35) {
            alerts.put(new JSONObject().put("cityCode", adcode).put("location", adcode)
                    .put("title", city + "发布高温黄色预警")
                    .put("description", "今天最高气温将达" + (int) live.getDouble("maxTemp") + "℃，请注意防暑降温")
                    .put("sortKey", "2" + dateKey(today)));
        }
        if (live.getString("weatherText").equals("大雨")) {
            alerts.put(new JSONObject().put("cityCode", adcode).put("location", adcode)
                    .put("title", city + "发布暴雨蓝色预警")
                    .put("description", "今天有大雨，请减少外出，注意出行安全")
                    .put("sortKey", "1" + dateKey(today)));
        }
        return new JSONObject().put("live", live).put("forecast", forecast).put("alerts", alerts);
    }

    /** One day's weather of the city: the hour's temperature for the live weather. */
    private JSONObject day(String adcode, Calendar when, boolean live) throws Exception {
        Object[] city = CITIES.get(adcode);
        double lat = (Double) city[1];
        int dayOfYear = when.get(Calendar.DAY_OF_YEAR);
        double season = -Math.cos(2 * Math.PI * (dayOfYear - 15) / 365.0);
        double mean = 24 - 0.6 * (lat - 23) + (6 + 0.35 * (lat - 23)) * season;
        int seed = Math.abs((adcode + dateKey(when)).hashCode());
        int sky = seed % SKIES.length;
        double max = Math.round((mean + 5 - sky * 0.8) * 10) / 10.0;
        double min = Math.round((mean - 5) * 10) / 10.0;
        int hour = when.get(Calendar.HOUR_OF_DAY);
        double temperature = live
                ? Math.round(((max + min) / 2 + (max - min) / 2 * Math.sin(2 * Math.PI * (hour - 9) / 24.0)) * 10) / 10.0
                : max;
        String wind = WINDS[(seed / 7) % WINDS.length] + ((seed / 11) % 4 + 1) + "级";
        int aqi = 20 + (seed / 13) % 130;
        String air = aqi <= 50 ? "优" : aqi <= 100 ? "良" : "轻度污染";
        String temperatureText = String.valueOf((int) Math.round(temperature));
        return new JSONObject()
                .put("adCode", adcode)
                .put("city", city[0])
                .put("temperature", temperatureText)
                .put("summary", SKIES[sky])
                .put("description", wind + " 空气" + air)
                .put("weatherText", SKIES[sky])
                .put("maxTemp", String.valueOf(max))
                .put("minTemp", String.valueOf(min))
                .put("windText", wind)
                .put("aqiText", "空气" + air + " " + aqi)
                .put("iconName", ICONS[sky])
                .put("iconUrl", url() + "/icon/" + ICONS[sky] + ".png");
    }

    private static String dateKey(Calendar when) {
        return String.format(Locale.ROOT, "%04d%02d%02d", when.get(Calendar.YEAR),
                when.get(Calendar.MONTH) + 1, when.get(Calendar.DAY_OF_MONTH));
    }

    /** A 16 x 16 square in the sky's colour. */
    private static byte[] icon(String name) throws IOException {
        int colour = -1;
        for (int i = 0; i < ICONS.length; i++) {
            if (ICONS[i].equals(name)) {
                colour = ICON_COLOURS[i];
            }
        }
        if (colour < 0) {
            throw new IllegalArgumentException("no icon " + name);
        }
        int n = 16;
        byte[] raw = new byte[n * (1 + n * 3)];
        for (int y = 0, p = 0; y < n; y++) {
            raw[p++] = 0;
            for (int x = 0; x < n; x++) {
                raw[p++] = (byte) (colour >> 16);
                raw[p++] = (byte) (colour >> 8);
                raw[p++] = (byte) colour;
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
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) n, 0, 0, 0, (byte) n, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        writeInt(out, data.length);
        byte[] name = type.getBytes("US-ASCII");
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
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
