package sq;

import java.util.List;

/**
 * The callbacks of a screen whose permissions PermRequestProxyActivity.launch asks for.
 */
public class PermissionUtils {

    public interface PermissionCallbacks {
        void onPermissionGranted(int requestCode, List<String> perms);

        void onPermissionDenied(int requestCode, List<String> perms);
    }
}
