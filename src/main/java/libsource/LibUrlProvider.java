package libsource;

import android.os.Build;

/**
 * Where the video composer's native libraries are downloaded from, for the device's ABI.
 */
public class LibUrlProvider {

    public static final String BASE_URL = "https://static.example/watermark/so/";

    public static String abi() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "armeabi-v7a";
    }

    public static String getCmdLibUrl() {
        return BASE_URL + abi() + "/libffmpeg-cmd.so";
    }

    public static String getFfmpegUrl() {
        return BASE_URL + abi() + "/libffmpeg.so";
    }
}
