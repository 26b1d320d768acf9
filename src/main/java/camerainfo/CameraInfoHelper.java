package camerainfo;

import y30.PrefsHelper;

/**
 * Which camera the preview uses: the stored camera id (key_camera_id), 0 back and 1 front.
 */
public class CameraInfoHelper {

    private static final CameraInfoHelper INSTANCE = new CameraInfoHelper();

    public static CameraInfoHelper getInstance() {
        return INSTANCE;
    }

    public int getCameraId() {
        return PrefsHelper.getInt("key_camera_id", 0);
    }

    public void setCameraId(int cameraId) {
        PrefsHelper.putInt("key_camera_id", cameraId);
    }

    public boolean isBackCamera() {
        return getCameraId() == 0;
    }
}
