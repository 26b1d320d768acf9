package com.melrara.browser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;

import com.melrara.browser.browser.BrowserActivity;
import com.melrara.browser.browser.tools.MenuToolsPopupLikeQDialog;
import com.melrara.browser.dialog.MenuPopupLikeQDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import delegate.AppDelegate;

/** Opens the browser's pages as the app does, and waits for their background work. */
public class BrowserTestPages {

    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread run what the last step queued (dialogs, fragment changes). */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The app past its privacy agreement, its module apps (BrowserApp among them) started. */
    public static void agree() {
        AppDelegate.getInstance().onPrivacyAgreed(true);
    }

    /** The browser on a page, its kernel having loaded it and received its title. */
    public static BrowserActivity openPage(String url, String title) {
        agree();
        Intent intent = new Intent("wifi.intent.action.WEB_BROWSER").putExtra("url", url)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView kernel = kernel(activity);
        shadowOf(kernel).pushEntryToHistory(url);
        shadowOf(kernel).getWebChromeClient().onProgressChanged(kernel, 100);
        shadowOf(kernel).getWebChromeClient().onReceivedTitle(kernel, title);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static WebView kernel(BrowserActivity activity) {
        return find(activity.webFragment.getWebView(), WebView.class);
    }

    /** Starts the activity that the given one started last, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        T activity = Robolectric.buildActivity(type, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The bottom bar's menu, then its tools entry: the page tools sheet. */
    public static MenuToolsPopupLikeQDialog openTools(BrowserActivity browser) {
        browser.bottomBarFragment.getView().findViewById(R.id.rl_bottom_bar_menu).performClick();
        GridView grid = dialog(browser, MenuPopupLikeQDialog.class).gridView;
        grid.performItemClick(grid, 3, 3);
        return dialog(browser, MenuToolsPopupLikeQDialog.class);
    }

    public static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, 1920);
    }

    public static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
