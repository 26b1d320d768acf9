package camera;

import android.hardware.Camera;

/**
 * The exposure of the open camera: exposure is the compensation index (0 in the middle of the
 * camera's range); setExposure applies it to the camera that the preview opened.
 */
public class CameraConfig {

    private static final CameraConfig INSTANCE = new CameraConfig();

    public int exposure;

    public Camera camera;

    public static CameraConfig getInstance() {
        return INSTANCE;
    }

    /** The number of steps from the lowest to the highest compensation; 0 without a camera. */
    public int getMaxExposure() {
        if (camera == null) {
            return 0;
        }
        Camera.Parameters parameters = camera.getParameters();
        return parameters.getMaxExposureCompensation() - parameters.getMinExposureCompensation();
    }

    /** Stores the compensation and applies it, kept within the camera's range. */
    public void setExposure(int value) {
        exposure = value;
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            int applied = Math.max(parameters.getMinExposureCompensation(),
                    Math.min(parameters.getMaxExposureCompensation(), value));
            parameters.setExposureCompensation(applied);
            camera.setParameters(parameters);
        }
    }
}
