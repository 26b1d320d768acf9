package ff;

import adlog.AdLog;

/**
 * Stand-in for the in-house ad SDK's scene log (an ad service, not rebuilt).
 */
public class SceneLogger {

    public static void log(String sceneId) {
        AdLog.log(sceneId, "show scene ad");
    }
}
