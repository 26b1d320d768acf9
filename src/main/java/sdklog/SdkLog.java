package sdklog;

/**
 * The ad SDK reports' log; written through adlog.AdLog.
 */
public class SdkLog {

    public static boolean isEnabled() {
        return adlog.AdLog.isEnabled();
    }

    public static void log(String msg) {
        adlog.AdLog.log("sdk", msg);
    }

    public static void logScene(String scene, String msg) {
        adlog.AdLog.log(scene, msg);
    }
}
