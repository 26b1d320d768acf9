package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import browserapi.BrowserApiServer;
import config.ConfigManager;
import request.RequestExecutor;
import server.AccountServer;
import server.BenefitServer;
import server.EntryServer;
import server.SoundServer;
import weatherapi.WeatherServer;

/**
 * Starts the app as a phone would and prints each activity reached with its view tree.
 * Run it with: mvn -B test -Dtest=StartApp [-Dstart.activity=class] [-Dstart.extras=k=v,k=v]
 * [-Dstart.agree=true]
 * The replacements of the app's servers (stubs/server, browserapi, weatherapi) run on this
 * machine's loopback address for the start, and the app's settings point at them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.zenvirel.alone.app.WkAppWrap.class)
public class StartApp {
    private static final int MAX_SCREENS = 12;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("== Application " + app.getClass().getName());
        startServers(app);
        Intent intent = launchIntent(app);
        Set<Dialog> seen = new HashSet<>();
        for (int i = 0; i < MAX_SCREENS && intent != null; i++) {
            ComponentName component = resolve(app, intent);
            if (component == null) {
                System.out.println("== nothing handles " + intent);
                break;
            }
            intent.setComponent(component);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(component.getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            Activity activity = controller.get();
            settle();
            print(activity, seen);
            if ("true".equals(System.getProperty("start.agree"))) {
                clickText(seen, activity.getResources(), "checked_agree_btn");
                settle();
            }
            intent = shadowOf(app).getNextStartedActivity();
            if (intent == null) {
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    private static void startServers(Application app) throws Exception {
        AccountServer.start();
        BenefitServer.start();
        SoundServer.start();
        EntryServer.start();
        ConfigManager config = ConfigManager.getInstance(app);
        config.update(RequestExecutor.SERVER_KEY, new BrowserApiServer().start());
        config.update("weather", "{\"server\":\"" + new WeatherServer().start() + "\"}");
        // The game booster measures the delay by pinging the configured hosts: this machine.
        config.update("game_booster_config", "{\"ping_urls\":[\"127.0.0.1\"]}");
    }

    private static Intent launchIntent(Application app) {
        String name = System.getProperty("start.activity");
        Intent intent;
        if (name != null && !name.isEmpty()) {
            intent = new Intent().setClassName(app, name);
        } else {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        }
        String extras = System.getProperty("start.extras");
        if (intent != null && extras != null && !extras.isEmpty()) {
            for (String pair : extras.split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return intent;
    }

    private static ComponentName resolve(Application app, Intent intent) {
        if (intent.getComponent() != null) {
            return intent.getComponent();
        }
        List<ResolveInfo> infos = app.getPackageManager().queryIntentActivities(intent, 0);
        if (infos.isEmpty()) {
            return null;
        }
        return new ComponentName(infos.get(0).activityInfo.packageName, infos.get(0).activityInfo.name);
    }

    /** Lets the main looper run what is due in the next ten seconds. */
    private static void settle() {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void print(Activity activity, Set<Dialog> seen) {
        System.out.println("== Activity " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        printTree(activity.getWindow().getDecorView(), activity.getResources(), 1);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                seen.add(dialog);
                System.out.println("  == Dialog " + dialog.getClass().getName());
                printTree(dialog.getWindow().getDecorView(), activity.getResources(), 2);
            }
        }
    }

    private static void printTree(View view, Resources res, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(res.getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTree(group.getChildAt(i), res, depth + 1);
            }
        }
    }

    private static void clickText(Set<Dialog> dialogs, Resources res, String stringName) {
        int id = res.getIdentifier(stringName, "string", RuntimeEnvironment.getApplication().getPackageName());
        if (id == 0) {
            return;
        }
        String text = res.getString(id);
        for (Dialog dialog : dialogs) {
            if (dialog.isShowing() && clickText(dialog.getWindow().getDecorView(), text)) {
                System.out.println("== clicked \"" + text + "\"");
                return;
            }
        }
    }

    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
