package app.browser.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * A content Uri that another app may read for a file of this app (through the app's FileProvider,
 * authority "<package>.fileprovider"; a file Uri before Android 7).
 */
public class FileUri {

    public static Uri fromPath(Context context, String path) {
        File file = new File(path);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
