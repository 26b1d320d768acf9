package app.media;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * A Uri that other apps may read for a file of this app's storage: through the app's FileProvider
 * (authority "&lt;package&gt;.fileprovider") from Android 7, a file Uri before.
 */
public class FileUriProvider {

    public static Uri getFileUri(Context context, String filePath) {
        File file = new File(filePath);
        if (Build.VERSION.SDK_INT < 24) {
            return Uri.fromFile(file);
        }
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
