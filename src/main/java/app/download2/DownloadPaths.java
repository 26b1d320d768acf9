/*
 * Two fixed folders under the external storage root, one visible and one dot-prefixed;
 * DownloadPrefs picks between them by privacy mode.
 */
package app.download2;

import android.os.Environment;

import java.io.File;

// 下载文件夹 (不要修改)
public class DownloadPaths {

    public static final String downloadDir = Environment.getExternalStorageDirectory()
            + File.separator + "ExampleApp";

    public static final String hiddenDownloadDir = Environment.getExternalStorageDirectory()
            + File.separator + ".ExampleApp";
}
