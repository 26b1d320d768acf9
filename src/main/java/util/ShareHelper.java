package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import launcher.ActivityLauncher;

/**
 * Shares a picture through the system chooser.
 */
public class ShareHelper {

    public static void share(Context context, File file, String subject) {
        share(context, y30.UriUtil.fromFile(context, file), subject);
    }

    public static void share(Context context, Uri uri, String subject) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, subject);
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ActivityLauncher.start(context, chooser);
    }
}
