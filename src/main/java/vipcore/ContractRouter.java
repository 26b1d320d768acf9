package vipcore;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import apputil.ActivityLauncher;

/**
 * The contract pages of the account server's H5 site: 1 the contract, 2 its management (renewal).
 */
public class ContractRouter {
    public static final String BASE_URL = "https://account.example/vip/contract.html";

    public static String buildUrl(int page) {
        return BASE_URL + "?page=" + page;
    }

    /** Opens the page in the app's browser. */
    public static void open(Activity activity, String url) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent("wifi.intent.action.BROWSER", Uri.parse(url));
        intent.setPackage(activity.getPackageName());
        ActivityLauncher.startActivity(activity, intent);
    }
}
