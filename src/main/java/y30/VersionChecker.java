package y30;

import android.os.Build;

/**
 * Whether the device runs a system with scoped storage (Android 10 and later), where apps save
 * to the shared media folders only and may not choose their own save folder.
 */
public class VersionChecker {

    public static boolean isLatest() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
