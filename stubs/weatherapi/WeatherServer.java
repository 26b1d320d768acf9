package weatherapi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for the weather service the weather pushes and card read (the "weather.server"
 * setting of the remote config): a small HTTP server on this machine's loopback. GET /weather
 * answers {code, msg, live, forecast, alerts} for its current city: the weather of today and
 * tomorrow, worked out from the city's monthly climate (base temperature, range, wet-day share)
 * and the day of the year, and the warnings issued for the city that are still in force.
 */
public class WeatherServer {

    /** A city of the service: its location code, name and the base temperature of each month. */
    static final class City {
        final String adCode;
        final String name;
        final int[] monthBase;
        final int range;
        final int wetShare;

        City(String adCode, String name, int range, int wetShare, int... monthBase) {
            this.adCode = adCode;
            this.name = name;
            this.range = range;
            this.wetShare = wetShare;
            this.monthBase = monthBase;
        }
    }

    static final String[] DRY = {"晴", "多云", "阴"};
    static final String[] WET = {"小雨", "中雨", "阵雨"};
    static final String[] WINDS = {"北风", "东风", "南风", "西风", "东南风", "西北风"};
    static final String[] AIR = {"优", "良", "轻度污染"};

    final List<City> cities = new ArrayList<>();
    final List<JSONObject> alerts = new ArrayList<>();
    City current;

    ServerSocket serverSocket;
    Thread thread;

    public WeatherServer() {
        cities.add(new City("110000", "北京", 10, 20, -4, -1, 6, 14, 20, 25, 27, 26, 21, 13, 5, -2));
        cities.add(new City("310000", "上海", 7, 40, 4, 6, 10, 15, 21, 25, 29, 29, 25, 19, 13, 7));
        cities.add(new City("440100", "广州", 7, 50, 14, 15, 18, 23, 26, 28, 29, 29, 28, 25, 20, 16));
        current = cities.get(0);
    }

    /** Starts listening on a free loopback port; gives the base URL to set as "weather.server". */
    public synchronized String start() throws IOException {
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        thread = new Thread(this::serve, "weather-server");
        thread.setDaemon(true);
        thread.start();
        return "http://" + serverSocket.getInetAddress().getHostAddress() + ":" + serverSocket.getLocalPort() + "/";
    }

    public synchronized void stop() throws IOException {
        if (serverSocket != null) {
            serverSocket.close();
        }
    }

    /** The city the answers are about (one of the service's cities, by location code). */
    public synchronized void setCity(String adCode) {
        for (City city : cities) {
            if (city.adCode.equals(adCode)) {
                current = city;
                return;
            }
        }
        throw new IllegalArgumentException("no city " + adCode);
    }

    /** Issues a warning for the current city; later warnings sort first. */
    public synchronized void issueAlert(String title, String description) {
        try {
            alerts.add(new JSONObject().put("city_code", current.adCode).put("location", current.adCode)
                    .put("sort_key", String.format("%013d", System.currentTimeMillis() + alerts.size()))
                    .put("title", title).put("description", description));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The day's weather of the city: a day's figures follow from the month and the day. */
    static JSONObject day(City city, Calendar date) throws JSONException {
        int dayOfYear = date.get(Calendar.DAY_OF_YEAR);
        int base = city.monthBase[date.get(Calendar.MONTH)];
        // A day swings around the month's base by up to two degrees.
        int swing = Math.floorMod(dayOfYear * 7 + city.adCode.hashCode(), 5) - 2;
        int max = base + swing + city.range / 2;
        int min = max - city.range;
        boolean wet = Math.floorMod(dayOfYear * 37 + city.name.hashCode(), 100) < city.wetShare;
        String weather = wet ? WET[dayOfYear % WET.length] : DRY[dayOfYear % DRY.length];
        String wind = WINDS[(dayOfYear + city.range) % WINDS.length] + (2 + dayOfYear % 3) + "级";
        String air = AIR[wet ? 0 : (dayOfYear + city.wetShare) % AIR.length];
        return new JSONObject().put("city", city.name).put("adcode", city.adCode).put("weather", weather)
                .put("max", String.valueOf(max)).put("min", String.valueOf(min)).put("wind", wind)
                .put("aqi", air).put("icon", wet ? "RAIN" : weather.equals("晴") ? "CLEAR_DAY" : "CLOUDY");
    }

    synchronized String answer() throws JSONException {
        Calendar today = Calendar.getInstance();
        Calendar tomorrow = (Calendar) today.clone();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        JSONObject live = day(current, today);
        int hour = today.get(Calendar.HOUR_OF_DAY);
        int max = Integer.parseInt(live.getString("max"));
        int min = Integer.parseInt(live.getString("min"));
        // Warmest at two in the afternoon, coolest at four in the morning.
        int now = hour >= 4 && hour <= 14 ? min + (max - min) * (hour - 4) / 10 : max - (max - min) * ((hour + 10) % 24) / 14;
        live.put("temp", String.valueOf(now)).put("desc", live.getString("wind") + " 空气" + live.getString("aqi"))
                .put("icon_url", "");
        JSONArray inForce = new JSONArray();
        for (JSONObject alert : alerts) {
            if (current.adCode.equals(alert.getString("city_code"))) {
                inForce.put(alert);
            }
        }
        return new JSONObject().put("code", 1).put("msg", "").put("live", live)
                .put("forecast", day(current, tomorrow)).put("alerts", inForce).toString();
    }

    void serve() {
        while (true) {
            try (Socket socket = serverSocket.accept()) {
                InputStream in = socket.getInputStream();
                StringBuilder head = new StringBuilder();
                int c;
                while ((c = in.read()) != -1) {
                    head.append((char) c);
                    if (head.length() >= 4 && head.substring(head.length() - 4).equals("\r\n\r\n")) {
                        break;
                    }
                }
                String line = head.toString().split("\r\n")[0];
                String path = line.split(" ").length > 1 ? line.split(" ")[1] : "";
                int status = 200;
                String body;
                if (line.startsWith("GET ") && path.startsWith("/weather")) {
                    body = answer();
                } else {
                    status = 404;
                    body = new JSONObject().put("code", 0).put("msg", "not found").toString();
                }
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                OutputStream out = socket.getOutputStream();
                out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found")
                        + "\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: " + bytes.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(bytes);
                out.flush();
            } catch (IOException | JSONException e) {
                if (serverSocket.isClosed()) {
                    return;
                }
            }
        }
    }
}
