package permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.webcamx666.clean.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions for screens that receive the result themselves: the host (an Activity or
 * a Fragment implementing PermissionCallbacks) asks through queryPermissions, hands the system's
 * answer to onRequestPermissionsResult, and hears onPermissionsGranted and onPermissionsDenied.
 * The other PermissionUtils of the app hand on to this one.
 */
public class PermissionUtils {

    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    public static boolean hasPermission(Context context, String permission) {
        return context != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks the system for the permissions through the host, whose onRequestPermissionsResult gets
     * the answer. When all are granted already, that answer comes at once. Every caller passes no
     * rationale and first = true, so the request goes straight to the system.
     */
    public static void queryPermissions(Object host, String rationale, int requestCode, boolean first,
                                        String... perms) {
        Activity activity = activityOf(host);
        boolean all = activity != null;
        for (String perm : perms) {
            all = all && hasPermission(activity, perm);
        }
        if (all || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            int[] results = new int[perms.length];
            for (int i = 0; i < perms.length; i++) {
                results[i] = hasPermission(activity, perms[i])
                        ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            }
            deliver(host, requestCode, perms, results);
        } else if (host instanceof android.support.v4.app.Fragment) {
            ((android.support.v4.app.Fragment) host).requestPermissions(perms, requestCode);
        } else if (host instanceof android.app.Fragment) {
            ((android.app.Fragment) host).requestPermissions(perms, requestCode);
        } else if (activity != null) {
            ActivityCompat.requestPermissions(activity, perms, requestCode);
        }
    }

    public static void requestPermissions(Activity activity, String rationale, int requestCode, boolean first,
                                          String... perms) {
        queryPermissions(activity, rationale, requestCode, first, perms);
    }

    /**
     * Splits the system's answer and tells each receiver that is a PermissionCallbacks which
     * permissions were granted and which denied.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  Object... receivers) {
        List<String> granted = new ArrayList<String>();
        List<String> denied = new ArrayList<String>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        for (Object receiver : receivers) {
            if (!(receiver instanceof PermissionCallbacks)) {
                continue;
            }
            PermissionCallbacks callbacks = (PermissionCallbacks) receiver;
            if (!granted.isEmpty()) {
                callbacks.onPermissionsGranted(requestCode, granted);
            }
            if (!denied.isEmpty()) {
                callbacks.onPermissionsDenied(requestCode, denied);
            }
        }
    }

    /**
     * When a denied permission may no longer be asked for ("don't ask again"), offers the app's
     * system settings page, opened from the receiver for a result under the request code. A
     * denial that may still be asked again shows nothing.
     */
    public static void onDenied(Object host, final Object receiver, final int requestCode, List<String> perms) {
        final Activity activity = activityOf(host);
        if (activity == null || activity.isFinishing() || perms == null) {
            return;
        }
        boolean permanently = false;
        for (String perm : perms) {
            if (!hasPermission(activity, perm)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                permanently = true;
            }
        }
        if (!permanently) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.perm_settings_title)
                .setMessage(R.string.perm_settings_message)
                .setPositiveButton(R.string.perm_settings_go, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        if (receiver instanceof android.support.v4.app.Fragment) {
                            ((android.support.v4.app.Fragment) receiver).startActivityForResult(intent, requestCode);
                        } else if (receiver instanceof android.app.Fragment) {
                            ((android.app.Fragment) receiver).startActivityForResult(intent, requestCode);
                        } else {
                            activity.startActivityForResult(intent, requestCode);
                        }
                    }
                })
                .setNegativeButton(R.string.perm_settings_cancel, null)
                .show();
    }

    private static Activity activityOf(Object host) {
        if (host instanceof Activity) {
            return (Activity) host;
        }
        if (host instanceof android.support.v4.app.Fragment) {
            return ((android.support.v4.app.Fragment) host).getActivity();
        }
        if (host instanceof android.app.Fragment) {
            return ((android.app.Fragment) host).getActivity();
        }
        return null;
    }

    /**
     * Hands an answer the system was not asked for to the host as if it had been.
     */
    private static void deliver(Object host, int requestCode, String[] perms, int[] results) {
        if (host instanceof ActivityCompat.OnRequestPermissionsResultCallback) {
            ((ActivityCompat.OnRequestPermissionsResultCallback) host)
                    .onRequestPermissionsResult(requestCode, perms, results);
        } else if (host instanceof Activity) {
            ((Activity) host).onRequestPermissionsResult(requestCode, perms, results);
        } else if (host instanceof android.support.v4.app.Fragment) {
            ((android.support.v4.app.Fragment) host).onRequestPermissionsResult(requestCode, perms, results);
        } else if (host instanceof android.app.Fragment) {
            ((android.app.Fragment) host).onRequestPermissionsResult(requestCode, perms, results);
        }
    }
}
