package downloadpath;

import android.os.Environment;

/**
 * Where the app's downloads go: the shared Download directory.
 */
public class DownloadPathHelper {

    public static String getDownloadDir() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }
}
