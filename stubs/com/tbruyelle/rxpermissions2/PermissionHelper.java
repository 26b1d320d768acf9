package com.tbruyelle.rxpermissions2;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.functions.Consumer;

/**
 * Stand-in for the RxPermissions runtime-permission helper (not served by Maven Central): checks
 * permissions, asks for them through the platform's permission request, and hands the result to a
 * callback through a view-less fragment of the asking activity.
 */
public class PermissionHelper {
    /** The storage permissions. */
    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    private static final String FRAGMENT_TAG = "PermissionHelper.PermissionFragment";
    private static final int REQUEST_CODE = 42;

    /** True when any of permissions is not granted yet. */
    public static boolean lacksAny(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asks for permissions and gives callback true when all are granted, false otherwise; when
     * all are granted already it answers at once.
     */
    public static void request(FragmentActivity activity, Consumer<Boolean> callback, String... permissions) {
        if (!lacksAny(activity, permissions)) {
            deliver(callback, true);
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        PermissionFragment fragment = (PermissionFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PermissionFragment();
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        }
        fragment.request(callback, permissions);
    }

    /** Asks for permissions; the result goes to the activity's onRequestPermissionsResult. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Explains with title and description why permissions are needed, then asks for them when the
     * user goes on. Nothing is shown without an activity.
     */
    public static void explainAndRequest(final Activity activity, String title, String description,
                                         final String[] permissions, final int requestCode) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(description)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermissions(activity, permissions, requestCode);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * After permission was refused: names it (with the system's label) and offers the app's
     * settings page, where it can be granted; onCancel, if given, hears a cancel.
     */
    public static void offerAppSettings(final Activity activity, String permission,
                                        DialogInterface.OnClickListener onCancel) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        CharSequence label = permission;
        PackageManager pm = activity.getPackageManager();
        try {
            label = pm.getPermissionInfo(permission, 0).loadLabel(pm);
        } catch (PackageManager.NameNotFoundException ignored) {
            // The permission's own name is shown.
        }
        new AlertDialog.Builder(activity)
                .setMessage(label)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton(android.R.string.cancel, onCancel)
                .show();
    }

    static void deliver(Consumer<Boolean> callback, boolean granted) {
        try {
            callback.accept(granted);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Makes the permission request and receives its result for the callback. */
    public static class PermissionFragment extends Fragment {
        private Consumer<Boolean> callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        void request(Consumer<Boolean> callback, String[] permissions) {
            this.callback = callback;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            Consumer<Boolean> pending = callback;
            callback = null;
            deliver(pending, granted);
        }
    }
}
