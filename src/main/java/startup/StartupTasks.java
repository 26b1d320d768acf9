package startup;

import android.app.Activity;
import android.content.Intent;

import com.bririnor.splash.home.HomeSplashActivity;
import com.elbebex.advertise.config.SplashCleanAdConfig;
import com.zenvirel.alone.ui.splash.MainActivity;

import app.splash.text.SplashCleanPolicy;
import page.SplashPage;
import prefs.DynamicPrefs;
import prefs.PrefStore;
import state.AppState;

/**
 * Start-up bookkeeping of the splash: the time of the first launch, after the user agreed, and the
 * number of launches; and the hot-start splash when the app comes back to the foreground.
 */
public class StartupTasks {
    public static final StartupTasks instance = new StartupTasks();
    private static final String FILE = "sdk_device";

    public static void onFirstLaunch(Activity activity) {
        PrefStore.file(activity, FILE).edit().putLong("first_launch_time", System.currentTimeMillis()).apply();
    }

    public void onSplash(Activity activity) {
        int count = PrefStore.file(activity, FILE).getInt("launch_count", 0);
        PrefStore.file(activity, FILE).edit().putInt("launch_count", count + 1).apply();
    }

    /**
     * The app came back to the foreground with this activity: the hot-start splash shows over it,
     * once the cold splash has run in this process (AppState enabled, so the user agreed), when the
     * splash SDK is ready and the splash config's show interval has passed since the last splash.
     * A splash screen coming back gets none.
     */
    public void onHotStart(Activity activity) {
        if (!AppState.getInstance().isEnabled() || activity instanceof SplashPage
                || activity instanceof MainActivity || !SplashCleanPolicy.isSplashReady()) {
            return;
        }
        long sinceLast = System.currentTimeMillis() - DynamicPrefs.getLastSplashTime(activity);
        if (sinceLast < SplashCleanAdConfig.getInstance().getShowFreTime()) {
            return;
        }
        activity.startActivity(new Intent(activity, HomeSplashActivity.class));
    }
}
