package kf;

/**
 * Stand-in for the in-house ad SDK's scene names (an ad service, not rebuilt): the cold-start and
 * hot-start splash placements, and which placements belong to the Mine tab and the clean tools.
 */
public class SceneConfig {
    public static final String SPLASH = "splash";
    public static final String SPLASH_ALT = "hot_splash";

    public static boolean isMineScene(String scene) {
        return scene != null && scene.endsWith("_mine");
    }

    public static boolean isCleanScene(String scene) {
        return scene != null && (scene.endsWith("_clean") || scene.endsWith("_garbage_clean"));
    }
}
