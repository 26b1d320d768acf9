package com.elbebex.individuation.pb;

/**
 * The pop-up protocol's SceneType enum: what made the app ask for a pop-up.
 */
public final class SceneTypeOuterClass {

    private SceneTypeOuterClass() {
    }

    public enum SceneType {
        unlock_screen, home_operate, pull_activity, install, uninstall
    }
}
