/*
 * Lazily created singleton holding two integer timings, camera and speed, that default to 5 and
 * are overridden once from the "tool" JSON given by ConfigManager.
 */
package app.config3;

import android.content.Context;

import app.config.ConfigManager;

import org.json.JSONObject;

public class ToolConfig {

    public static ToolConfig instance;

    public int cameraTime = 5;

    public int speedTime = 5;

    public synchronized static ToolConfig getInstance(Context context) {
        if (instance == null) {
            instance = new ToolConfig();
            ConfigManager manager = ConfigManager.getInstance(context);
            if (manager != null) {
                // Loading happens only when the instance is first created, so later calls never
                // reload; a null manager leaves both defaults of 5.
                instance.load(manager.getConfig("tool"));
            }
        }
        return instance;
    }

    public final void load(JSONObject result) {
        if (result == null)
            return;

        // optInt keeps the current value when the key is missing, so {"camera_time":0} sets 0 and
        // makes hasCameraTime false, while {} keeps 5.
        cameraTime = result.optInt("camera_time", cameraTime);
        speedTime = result.optInt("speed_time", speedTime);
    }

    public int getCameraTime() {
        return cameraTime;
    }

    public int getSpeedTime() {
        return speedTime;
    }

    public boolean hasCameraTime() {
        return cameraTime > 0;
    }

    public boolean hasSpeedTime() {
        return speedTime > 0;
    }
}
