package y30;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * A Uri for a file that another app (the system crop screen, a share target) may read: a
 * content:// Uri of the app's FileProvider from Android 7 on, a file:// Uri before.
 */
public class UriUtil {

    public static Uri fromFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".wmfileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
