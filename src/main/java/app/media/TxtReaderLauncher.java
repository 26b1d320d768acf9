/*
 * Starts the app's text reader through ActivityLauncher with an intent carrying the path in
 * "FilePath" and an optional display name in "FileName".
 */
package app.media;

import android.content.Context;
import android.content.Intent;

import io.ActivityLauncher;

public class TxtReaderLauncher {
    public static void openTxtReader(Context context, String filePath) {
        // Passes null as the name, so the "FileName" extra is present but empty of a value.
        openTxtReaderWithName(context, filePath, null);
    }

    public static void openTxtReaderWithName(Context context, String filePath, String fileName) {
        Intent intent = new Intent();
        intent.putExtra("FilePath", filePath);
        intent.putExtra("FileName", fileName);
        intent.setAction("wifi.intent.action.TXT_READER");
        ActivityLauncher.launch(context, intent);
    }
}
