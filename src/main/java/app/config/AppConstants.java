/*
 * Holds mutable static app credentials and identifiers, a timeout and a configuration address,
 * shared by any code that reads or assigns them; describe renders the six identifier fields as one
 * string.
 */
package app.config;

public class AppConstants {

    /**
     * 常用配置信息
     */
    public static String appKey;
    public static String appSecret;
    public static String appId;
    public static String dhId;
    public static String channelId;
    public static String verCode;

    /**
     * 60 * 1000 * 15 gives 900000 milliseconds, which is fifteen minutes.
     */
    public static int TIMEOUT_MS = 60 * 1000 * 15;

    /**
     * 配置地址
     */
    public static String CONFIG_URL = "http://config.example/alps/fcompb.pgs";

    /**
     * Fields not yet assigned print as null.
     */
    public static String describe() {
        return "TCConstants{" +
                "sAppKey='" + appKey + '\'' +
                ", sAppSecret='" + appSecret + '\'' +
                ", sAppID='" + appId + '\'' +
                ", sDHID='" + dhId + '\'' +
                ", sChannelID='" + channelId + '\'' +
                ", sVerCode='" + verCode + '\'' +
                '}';
    }

}
