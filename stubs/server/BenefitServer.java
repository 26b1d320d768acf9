package server;

import com.quararex.lstt.benefits.IntegralHttpUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import prefs.PrefStore;

/**
 * Replacement of the app's benefit server (stubs/server): it answers the benefit requests on this
 * machine's loopback address, pointed at by the "benefit_url" setting. It keeps each user's state
 * (by uhid, else dhid): coins, the 7-day sign-in, the daily tasks, red packets, the video coins and
 * the surprise red packet and 3-day sign, and computes its answers from it. A request whose
 * signature does not match its parameters is refused.
 */
public class BenefitServer {
    static final String[] SIGN_REWARDS = {"10", "20", "30", "40", "50", "60", "0.3"};
    static final int COINS_PER_YUAN = 10000;
    static final int RED_PACKETS_A_DAY = 3;
    static final int RED_PACKET_COINS = 100;
    static final long RED_PACKET_COOL_MS = 10 * 60 * 1000L;
    static final int VIDEO_TASKS_A_DAY = 4;
    static final int VIDEO_BASE_COIN = 100;
    static final int VIDEO_DRAW_COIN = 3000;
    static final long SURPRISE_WAIT_MS = 10 * 60 * 1000L;
    static final long SURPRISE_DEADLINE_MS = 24 * 60 * 60 * 1000L;
    static final int SURPRISE_REWARD = 500;
    static final int[] SURPRISE_SIGN_REWARDS = {100, 200, 300};
    static final int NEW_USER_RED_PACKET_COINS = 3000;

    /** A daily task of the list: code, name, description, times a day, coins and where it goes. */
    static final class TaskDef {
        final int id;
        final String code;
        final String name;
        final String desc;
        final int total;
        final int coins;
        final String returnUrl;

        TaskDef(int id, String code, String name, String desc, int total, int coins, String returnUrl) {
            this.id = id;
            this.code = code;
            this.name = name;
            this.desc = desc;
            this.total = total;
            this.coins = coins;
            this.returnUrl = returnUrl;
        }
    }

    static final TaskDef[] TASKS = {
            new TaskDef(1, "video", "看视频领金币", "看完一个视频领金币", 3, 50, ""),
            new TaskDef(2, "wifi_conn", "连接WiFi", "连接一次WiFi", 1, 30, "wifi.intent.action.APP_CLEAN_ENTRY"),
            new TaskDef(3, "clean", "清理垃圾", "清理一次手机垃圾", 1, 30, "wifi.intent.action.APP_CLEAN_ENTRY"),
    };

    /** One user's state. */
    static final class User {
        int coins;
        int signRun;
        String lastSignDay = "";
        String doubledSignDay = "";
        boolean wxBound;
        boolean newUserPacketClaimed;
        long firstSeen;
        String day = "";
        final Map<String, Integer> taskDone = new HashMap<>();
        final Map<String, Boolean> taskClaimed = new HashMap<>();
        final Map<String, Integer> taskReward = new HashMap<>();
        final Map<String, Boolean> doubled = new HashMap<>();
        final Map<String, Integer> claims = new HashMap<>();
        int packetsOpened;
        long nextPacketAt;
        int videoDone;
        int videoAccu;
        long surpriseJoin;
        int surpriseStatus;
        int surpriseSignDays;
        String surpriseSignDay = "";
    }

    private static BenefitServer running;

    private final LocalHttpServer http;
    private final Map<String, User> users = new HashMap<>();
    private long clockOffset;

    private BenefitServer() throws IOException {
        http = new LocalHttpServer("/wz/api", this::handle);
    }

    /**
     * Starts the server on the loopback address and points the app's "benefit_url" setting at it.
     */
    public static synchronized BenefitServer start() throws IOException {
        if (running == null) {
            running = new BenefitServer();
        }
        PrefStore.putString(IntegralHttpUtils.SETTINGS, IntegralHttpUtils.KEY_URL, running.url());
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop();
            running = null;
        }
    }

    public String url() {
        return http.url("/wz/api");
    }

    /** Moves the clock of the surprise red packet's times on, as that much time passing would. */
    public synchronized void passTime(long ms) {
        clockOffset += ms;
    }

    private long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    /** A user's coins as the server keeps them. */
    public synchronized int coinsOf(String userKey) {
        User user = users.get(userKey);
        return user == null ? 0 : user.coins;
    }

    private synchronized byte[] handle(byte[] body) throws Exception {
        Map<String, String> params = parseForm(new String(body, "UTF-8"));
        JSONObject reply;
        if (!signed(params)) {
            reply = refuse("-1", "sign error");
        } else {
            String key = params.get("uhid");
            if (key == null || key.isEmpty()) {
                key = params.get("dhid");
            }
            if (key == null || key.isEmpty()) {
                reply = refuse("-2", "no user");
            } else {
                User user = users.get(key);
                if (user == null) {
                    user = new User();
                    user.firstSeen = System.currentTimeMillis();
                    users.put(key, user);
                }
                newDay(user);
                reply = answer(params.get("pid"), params, user);
            }
        }
        return reply.toString().getBytes("UTF-8");
    }

    private JSONObject answer(String pid, Map<String, String> params, User user) throws Exception {
        if (pid == null) {
            return refuse("-3", "no pid");
        }
        switch (pid) {
            case "03301001":
                return ok(signInList(user));
            case "03301002":
                return signIn(user);
            case "03301005":
                return signInDouble(user);
            case "03302001":
                return ok(userInfo(user));
            case "03302002":
                return bindWx(user, params.get("wxCode"));
            case "03302003":
                user.wxBound = false;
                return ok(new JSONObject().put("result", "success"));
            case "03303007":
                return okArray(taskList(user));
            case "03301003":
                return reportTask(user, params.get("taskCode"));
            case "03301004":
                return claimTask(user, params.get("taskCode"));
            case "03301006":
                return doubleTask(user, params.get("taskCode"));
            case "03304001":
                return ok(redPackets(user));
            case "03304002":
                return claim(user, params.get("id"), params.get("type"), params.get("kind"));
            case "03305001":
                return ok(withdrawal100(user));
            case "03303010":
                return ok(new JSONObject().put("videoTask", videoTask(user)));
            case "03303011":
                return videoOnce(user, params.get("bonusId"));
            case "66684401":
                return ok(new JSONObject().put("server_current_time", String.valueOf(now())));
            case "66684303":
                return ok(surprise(user));
            case "66684304":
                return surpriseClaim(user);
            case "66684301":
                return ok(surpriseSign(user));
            case "66684302":
                return surpriseSignIn(user);
            default:
                return refuse("-3", "unknown pid " + pid);
        }
    }

    // The 7-day sign-in.

    /** The run of days signed, as it stands today: a run broken by a missed day is over. */
    private int currentRun(User user) {
        String today = today();
        if (today.equals(user.lastSignDay)) {
            return user.signRun;
        }
        if (yesterday().equals(user.lastSignDay) && user.signRun < 7) {
            return user.signRun;
        }
        return 0;
    }

    private JSONObject signInList(User user) throws Exception {
        boolean signedToday = today().equals(user.lastSignDay);
        int run = currentRun(user);
        int todayIndex = signedToday ? run : run + 1;
        JSONArray list = new JSONArray();
        for (int day = 1; day <= 7; day++) {
            list.put(new JSONObject()
                    .put("day", day)
                    .put("rewardExp", SIGN_REWARDS[day - 1])
                    .put("signIn", day <= run ? 1 : 0)
                    .put("today", day == todayIndex ? 1 : 0));
        }
        return new JSONObject()
                .put("continueDay", run)
                .put("todaySignStatus", signedToday ? 1 : 0)
                .put("receiveDoubleRewards", today().equals(user.doubledSignDay) ? 1 : 0)
                .put("list", list);
    }

    private JSONObject signIn(User user) throws Exception {
        if (today().equals(user.lastSignDay)) {
            return refuse("1", "今日已签到");
        }
        int day = currentRun(user) + 1;
        user.signRun = day;
        user.lastSignDay = today();
        user.coins += signCoins(day);
        return ok(signResult(day));
    }

    private JSONObject signInDouble(User user) throws Exception {
        if (!today().equals(user.lastSignDay)) {
            return refuse("1", "今日还未签到");
        }
        if (today().equals(user.doubledSignDay)) {
            return refuse("1", "今日已翻倍");
        }
        user.doubledSignDay = today();
        user.coins += signCoins(user.signRun);
        return ok(signResult(user.signRun));
    }

    private static int signCoins(int day) {
        return day == 7 ? (int) (Double.parseDouble(SIGN_REWARDS[6]) * COINS_PER_YUAN) : Integer.parseInt(SIGN_REWARDS[day - 1]);
    }

    private static JSONObject signResult(int day) throws Exception {
        return new JSONObject()
                .put("dateSignStatus", 1)
                .put("rewardsExp", SIGN_REWARDS[day - 1])
                .put("rewardsType", day == 7 ? "money" : "coin");
    }

    // The user's account.

    private JSONObject userInfo(User user) throws Exception {
        boolean signedToday = today().equals(user.lastSignDay);
        int run = currentRun(user);
        int todayIndex = signedToday ? run : run + 1;
        return new JSONObject()
                .put("curCoins", user.coins)
                .put("exchangeMoney", money(user.coins))
                .put("withdrawDays", Math.max(1, 7 - todayIndex + 1))
                .put("bindWx", user.wxBound);
    }

    private JSONObject bindWx(User user, String code) throws Exception {
        if (code == null || code.isEmpty()) {
            return refuse("1", "授权失败");
        }
        user.wxBound = true;
        return ok(new JSONObject().put("result", "success").put("bindWx", true));
    }

    // The daily tasks.

    private static TaskDef task(String code) {
        for (TaskDef def : TASKS) {
            if (def.code.equals(code)) {
                return def;
            }
        }
        return null;
    }

    private JSONArray taskList(User user) throws Exception {
        JSONArray list = new JSONArray();
        for (TaskDef def : TASKS) {
            int done = count(user.taskDone, def.code);
            boolean claimed = Boolean.TRUE.equals(user.taskClaimed.get(def.code));
            int rounds = done / def.total;
            list.put(new JSONObject()
                    .put("id", def.id)
                    .put("taskCode", def.code)
                    .put("taskName", def.name)
                    .put("taskDesc", def.desc)
                    .put("total", def.total)
                    .put("completeTotal", done)
                    .put("dayLimit", 1)
                    .put("completeDayLimit", rounds)
                    .put("goldCoins", def.coins)
                    .put("icon", "")
                    .put("returnUrl", def.returnUrl)
                    .put("buttonTxt", "")
                    .put("buttonColour", "")
                    .put("businessType", 2)
                    .put("settleable", rounds >= 1 && !claimed)
                    .put("remainCount", def.total - done)
                    .put("extParams", new JSONObject()
                            .put("rewardDoubleFrom", "reward_benefits_task_double")
                            .put("pointFrom", def.code)));
        }
        return list;
    }

    private JSONObject reportTask(User user, String code) throws Exception {
        TaskDef def = task(code);
        if (def == null) {
            return refuse("1", "任务不存在");
        }
        int done = count(user.taskDone, code);
        if (done >= def.total) {
            return refuse("1", "今日任务已完成");
        }
        done++;
        user.taskDone.put(code, done);
        return ok(new JSONObject()
                .put("rewardsGoldCoin", 0)
                .put("onceCompleteTotal", def.total)
                .put("onceCompleteFinished", done)
                .put("taskDayLimit", 1)
                .put("taskCompleteCount", done));
    }

    private JSONObject claimTask(User user, String code) throws Exception {
        if ("new_user_red_packet".equals(code)) {
            if (user.newUserPacketClaimed) {
                return refuse("1", "新人红包已领取");
            }
            user.newUserPacketClaimed = true;
            user.coins += NEW_USER_RED_PACKET_COINS;
            user.taskReward.put(code, NEW_USER_RED_PACKET_COINS);
            return ok(new JSONObject().put("rewardsGoldCoins", NEW_USER_RED_PACKET_COINS));
        }
        TaskDef def = task(code);
        if (def == null) {
            return refuse("1", "任务不存在");
        }
        if (count(user.taskDone, code) < def.total || Boolean.TRUE.equals(user.taskClaimed.get(code))) {
            return refuse("1", "任务奖励不可领取");
        }
        user.taskClaimed.put(code, true);
        user.taskReward.put(code, def.coins);
        user.coins += def.coins;
        return ok(new JSONObject().put("rewardsGoldCoins", def.coins));
    }

    private JSONObject doubleTask(User user, String code) throws Exception {
        Integer base = user.taskReward.get(code);
        if (base == null) {
            return refuse("1", "还没有可以翻倍的奖励");
        }
        if (Boolean.TRUE.equals(user.doubled.get("task:" + code))) {
            return refuse("1", "今日已翻倍");
        }
        user.doubled.put("task:" + code, true);
        user.coins += base;
        return ok(new JSONObject().put("rewards", String.valueOf(base)));
    }

    // Red packets, bubbles and checks.

    private JSONObject redPackets(User user) throws Exception {
        long now = System.currentTimeMillis();
        JSONArray packets = new JSONArray();
        for (int id = user.packetsOpened + 1; id <= RED_PACKETS_A_DAY; id++) {
            long cool = id == user.packetsOpened + 1 ? Math.max(0, user.nextPacketAt - now) : RED_PACKET_COOL_MS;
            packets.put(new JSONObject().put("id", id).put("rmCoolTime", cool).put("coins", RED_PACKET_COINS));
        }
        return new JSONObject().put("dayRemain", RED_PACKETS_A_DAY - user.packetsOpened).put("packetDetails", packets);
    }

    private JSONObject claim(User user, String id, String type, String kind) throws Exception {
        if (id == null || type == null || kind == null) {
            return refuse("1", "参数错误");
        }
        String key = kind + ":" + id;
        if ("2".equals(type)) {
            Integer base = user.claims.get(key);
            if (base == null && "CIRCLE".equals(kind)) {
                base = RED_PACKET_COINS;
            }
            if (base == null) {
                return refuse("1", "还没有可以翻倍的奖励");
            }
            if (Boolean.TRUE.equals(user.doubled.get(key))) {
                return refuse("1", "今日已翻倍");
            }
            user.doubled.put(key, true);
            user.coins += base;
            return ok(new JSONObject().put("rewards", base));
        }
        if (user.claims.containsKey(key)) {
            return refuse("1", "奖励已领取");
        }
        if ("R".equals(kind)) {
            int packet;
            try {
                packet = Integer.parseInt(id);
            } catch (NumberFormatException e) {
                return refuse("1", "红包不存在");
            }
            if (packet != user.packetsOpened + 1 || System.currentTimeMillis() < user.nextPacketAt) {
                return refuse("1", "红包还不能拆");
            }
            user.packetsOpened++;
            user.nextPacketAt = System.currentTimeMillis() + RED_PACKET_COOL_MS;
        }
        user.claims.put(key, RED_PACKET_COINS);
        user.coins += RED_PACKET_COINS;
        return ok(new JSONObject().put("rewards", RED_PACKET_COINS));
    }

    // The 100-yuan withdrawal.

    private JSONObject withdrawal100(User user) throws Exception {
        long expire = user.firstSeen + 7L * 24 * 60 * 60 * 1000;
        return new JSONObject()
                .put("expireTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(expire)))
                .put("finished", System.currentTimeMillis() > expire)
                .put("accumulateAmount", (long) user.coins * 100 / COINS_PER_YUAN);
    }

    // The video coins.

    private JSONObject videoTask(User user) throws Exception {
        JSONArray details = new JSONArray();
        for (int i = 1; i <= VIDEO_TASKS_A_DAY; i++) {
            details.put(new JSONObject()
                    .put("id", i)
                    .put("baseCoin", VIDEO_BASE_COIN)
                    .put("extra", i == VIDEO_TASKS_A_DAY ? VIDEO_BASE_COIN / 2 : 0)
                    .put("recv", i <= user.videoDone ? 1 : 0));
        }
        long expire = (user.firstSeen + 30L * 24 * 60 * 60 * 1000 - System.currentTimeMillis()) / 1000;
        return new JSONObject()
                .put("drawCoin", VIDEO_DRAW_COIN)
                .put("accuCoin", user.videoAccu)
                .put("expire", Math.max(0, expire))
                .put("todayFinished", user.videoDone >= VIDEO_TASKS_A_DAY ? 1 : 0)
                .put("task_details", details);
    }

    private JSONObject videoOnce(User user, String bonusId) throws Exception {
        int id;
        try {
            id = Integer.parseInt(bonusId);
        } catch (Exception e) {
            return refuse("1", "任务不存在");
        }
        if (id != user.videoDone + 1 || id > VIDEO_TASKS_A_DAY) {
            return refuse("1", "任务不可领取");
        }
        user.videoDone = id;
        user.videoAccu += VIDEO_BASE_COIN + (id == VIDEO_TASKS_A_DAY ? VIDEO_BASE_COIN / 2 : 0);
        return ok(new JSONObject());
    }

    // The surprise red packet and 3-day sign.

    private JSONObject surprise(User user) throws Exception {
        if (user.surpriseJoin == 0) {
            user.surpriseJoin = now();
        }
        return new JSONObject()
                .put("activity_has_effective", 0)
                .put("user_red_packet_info", new JSONObject()
                        .put("join_activity_time", String.valueOf(user.surpriseJoin))
                        .put("can_receive_time", String.valueOf(user.surpriseJoin + SURPRISE_WAIT_MS))
                        .put("server_current_time", String.valueOf(now()))
                        .put("actual_receive_time", "")
                        .put("receive_deadline_time", String.valueOf(user.surpriseJoin + SURPRISE_DEADLINE_MS))
                        .put("rewards", SURPRISE_REWARD)
                        .put("reward_type", 1)
                        .put("receive_status", user.surpriseStatus));
    }

    private JSONObject surpriseClaim(User user) throws Exception {
        long now = now();
        if (user.surpriseJoin == 0 || now < user.surpriseJoin + SURPRISE_WAIT_MS) {
            return surpriseRefuse("还不能领取");
        }
        if (user.surpriseStatus == 1 || now > user.surpriseJoin + SURPRISE_DEADLINE_MS) {
            return surpriseRefuse("红包已失效");
        }
        user.surpriseStatus = 1;
        user.coins += SURPRISE_REWARD;
        return surpriseOk(surprise(user));
    }

    private JSONObject surpriseSign(User user) throws Exception {
        JSONArray rewards = new JSONArray();
        for (int day = 1; day <= SURPRISE_SIGN_REWARDS.length; day++) {
            rewards.put(new JSONObject().put("day", day).put("rewards", SURPRISE_SIGN_REWARDS[day - 1]));
        }
        boolean signedToday = today().equals(user.surpriseSignDay);
        int run = signedToday ? user.surpriseSignDays - 1 : user.surpriseSignDays;
        return new JSONObject()
                .put("activity_has_effective", !signedToday && user.surpriseSignDays >= SURPRISE_SIGN_REWARDS.length ? 1 : 0)
                .put("sign_record", new JSONObject()
                        .put("continuity_day", run)
                        .put("has_sign", signedToday ? 1 : 0))
                .put("reward_info", rewards);
    }

    private JSONObject surpriseSignIn(User user) throws Exception {
        if (today().equals(user.surpriseSignDay) || user.surpriseSignDays >= SURPRISE_SIGN_REWARDS.length) {
            return surpriseRefuse("今日已签到");
        }
        user.coins += SURPRISE_SIGN_REWARDS[user.surpriseSignDays];
        user.surpriseSignDays++;
        user.surpriseSignDay = today();
        return surpriseOk(surpriseSign(user));
    }

    // Replies and helpers.

    private static JSONObject ok(JSONObject data) throws Exception {
        return new JSONObject().put("retCd", "0").put("retMsg", "").put("message", "").put("data", data);
    }

    private static JSONObject okArray(JSONArray data) throws Exception {
        return new JSONObject().put("retCd", "0").put("retMsg", "").put("message", "").put("data", data);
    }

    private static JSONObject refuse(String code, String message) throws Exception {
        return new JSONObject().put("retCd", code).put("retMsg", message).put("message", message);
    }

    /** The surprise requests read retCd as a number. */
    private static JSONObject surpriseOk(JSONObject data) throws Exception {
        return new JSONObject().put("retCd", 0).put("retMsg", "").put("data", data);
    }

    private static JSONObject surpriseRefuse(String message) throws Exception {
        return new JSONObject().put("retCd", 1).put("retMsg", message);
    }

    private static int count(Map<String, Integer> map, String key) {
        Integer value = map.get(key);
        return value == null ? 0 : value;
    }

    private static String money(int coins) {
        return String.format(Locale.US, "%.2f", coins / (double) COINS_PER_YUAN);
    }

    /** A new day clears the daily counts. */
    private void newDay(User user) {
        String today = today();
        if (!today.equals(user.day)) {
            user.day = today;
            user.taskDone.clear();
            user.taskClaimed.clear();
            user.taskReward.clear();
            user.doubled.clear();
            user.claims.clear();
            user.packetsOpened = 0;
            user.nextPacketAt = 0;
            user.videoDone = 0;
        }
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    private static String yesterday() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
    }

    private static Map<String, String> parseForm(String body) throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        if (body == null || body.isEmpty()) {
            return params;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                params.put(URLDecoder.decode(pair, "UTF-8"), "");
            } else {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    /**
     * The app signs its parameters (all but "sign", sorted by name, joined as name=value with "&")
     * with their MD5.
     */
    private static boolean signed(Map<String, String> params) throws Exception {
        String sign = params.get("sign");
        if (sign == null) {
            return false;
        }
        TreeMap<String, String> sorted = new TreeMap<>(params);
        sorted.remove("sign");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString().equals(sign);
    }
}
