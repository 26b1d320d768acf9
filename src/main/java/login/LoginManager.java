package login;

import android.app.Activity;
import android.content.Intent;

import core.UserAccount;
import launcher.ActivityLauncher;

/**
 * Sign-in state, held by the app's account (core.UserAccount), and the way to the account screen.
 */
public class LoginManager {

    public static boolean isLogin() {
        return UserAccount.getInstance().isLoggedIn();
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
