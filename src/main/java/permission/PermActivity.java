package permission;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MenuItem;

import bluefay.app.FragmentActivity;
import bluefay.app.PanelMenu;

import com.bluefay.framework.R;

import java.util.List;

/**
 * A screen that shows one fragment (currentFragment, added by addFragment) in the framework's
 * frame and asks for permissions on its behalf under the default request code; the outcome comes
 * to onPermissionsGranted / onPermissionsDenied.
 */
public class PermActivity extends FragmentActivity implements PermissionUtils.PermissionCallbacks {
    public static final int DEFAULT_REQUEST_CODE = 1002;

    public Object currentFragment;

    /**
     * The frame (title bar above the fragment container); its back button is the Up button, as
     * onOptionsItemSelected(android.R.id.home) sees it, and closes the screen.
     */
    public void initActivity() {
        setupContainer();
        final MenuItem home = new PanelMenu(this).add(0, android.R.id.home, 0, "");
        findViewById(R.id.title_back_bluefay).setOnClickListener(v -> {
            if (!onOptionsItemSelected(home)) {
                onBackPressed();
            }
        });
    }

    @Override
    public void addFragment(String name, Bundle args, boolean addToBackStack) {
        super.addFragment(name, args, addToBackStack);
        getFragmentManager().executePendingTransactions();
        getSupportFragmentManager().executePendingTransactions();
        currentFragment = getFragmentManager().findFragmentByTag(name);
        if (currentFragment == null) {
            currentFragment = getSupportFragmentManager().findFragmentByTag(name);
        }
    }

    public void requestDefaultPermissions(String... permissions) {
        PermissionUtils.queryPermissions(this, null, DEFAULT_REQUEST_CODE, true, permissions);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
