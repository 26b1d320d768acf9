package permission;

import android.app.Activity;
import android.content.Context;

import com.elbebex.permission.ui.PermRequestProxyActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions for callers that want a listener rather than the system's result: the
 * request runs through PermRequestProxyActivity. While permissions are being asked for they are
 * pending, and a second request for the same ones is not sent (a screen that asks again on each
 * resume does not ask twice). The app's other PermissionChecker, PermissionHelper and
 * PermissionRequester names hand on to this one.
 */
public class PermissionChecker {
    private static final PermissionChecker INSTANCE = new PermissionChecker();
    private static final int REQUEST_CODE = 0x7e02;

    private final List<String> pendingPermissions = new ArrayList<String>();

    public static PermissionChecker getInstance() {
        return INSTANCE;
    }

    public boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!PermissionUtils.hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The permissions asked for and not answered yet.
     */
    public List<String> getPendingPermissions() {
        return pendingPermissions;
    }

    /**
     * The listener hears onGranted when all are granted (at once if they already are), else
     * onDenied with the first one denied. Nothing is heard while the same permissions are pending
     * from an earlier request.
     */
    public void requestPermissions(Activity activity, String[] permissions, final PermissionResultListener listener) {
        final List<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            if (!PermissionUtils.hasPermission(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (listener != null) {
                listener.onGranted();
            }
            return;
        }
        synchronized (pendingPermissions) {
            if (pendingPermissions.containsAll(missing)) {
                return;
            }
            pendingPermissions.addAll(missing);
        }
        PermRequestProxyActivity.start(activity, missing.toArray(new String[0]), null, null, REQUEST_CODE,
                new PermRequestProxyActivity.ResultListener() {
                    @Override
                    public void onResult(int requestCode, List<String> granted, List<String> denied) {
                        synchronized (pendingPermissions) {
                            pendingPermissions.removeAll(missing);
                        }
                        if (listener == null) {
                            return;
                        }
                        if (denied.isEmpty()) {
                            listener.onGranted();
                        } else {
                            listener.onDenied(denied.get(0));
                        }
                    }
                });
    }
}
