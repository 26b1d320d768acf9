package login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import core.AppContextHolder;
import launcher.ActivityLauncher;

/**
 * Sign-in state: a user is signed in once the account screen has given the app the user's hash id
 * (core.AppContextHolder's uhid).
 */
public class LoginManager {

    public static boolean isLogin() {
        return !TextUtils.isEmpty(AppContextHolder.getInstance().getUhid());
    }

    /** Opens the account screen (wifi.intent.action.ADD_ACCOUNT_MAIN) from the activity. */
    public static void login(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent("wifi.intent.action.ADD_ACCOUNT_MAIN");
        intent.setPackage(activity.getPackageName());
        intent.putExtra("fromSource", "app_login");
        intent.putExtra("loginMode", 2);
        ActivityLauncher.safeStartActivity(activity, intent);
    }
}
