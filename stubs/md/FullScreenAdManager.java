package md;

import adlog.AdLog;

/**
 * Stand-in for the in-house ad SDK's per-screen ad manager (an ad service, not rebuilt): makes a
 * screen's loader and keeps the last state reported. Scene ids name placements: the feed in a
 * screen's container and the full-screen ad over it (WeChat clean 29/30, defragmentation 32/33,
 * net speed-up 35/36, Mine tab 38); the other ids name none.
 */
public class FullScreenAdManager {
    private static FullScreenAdLoader.State lastState;

    public static FullScreenAdLoader createLoader() {
        return new FullScreenAdLoader();
    }

    public static void reportState(FullScreenAdLoader.State state) {
        lastState = state;
        AdLog.log("fullscreen", "state " + state);
    }

    public static FullScreenAdLoader.State getLastState() {
        return lastState;
    }

    public static String placementOf(int sceneId) {
        switch (sceneId) {
            case 29:
                return "feed_wechat_clean";
            case 30:
                return "fullscreen_wechat_clean";
            case 32:
                return "feed_defragmentation";
            case 33:
                return "fullscreen_defragmentation";
            case 35:
                return "feed_net_acc";
            case 36:
                return "fullscreen_net_acc";
            case 38:
                return "feed_tab_mine";
            default:
                return null;
        }
    }
}
