package jn;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.File;

/**
 * The source photo of the ID-photo pages, from their arguments: the camera shot (camera_uri), else
 * the gallery picture (gallery_uri); a plain path is made a file Uri.
 */
public class UriArgs {

    public static Uri fromArguments(Bundle arguments) {
        String value = arguments.getString("camera_uri");
        if (TextUtils.isEmpty(value)) {
            value = arguments.getString("gallery_uri");
        }
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        return value.contains("://") ? Uri.parse(value) : Uri.fromFile(new File(value));
    }
}
