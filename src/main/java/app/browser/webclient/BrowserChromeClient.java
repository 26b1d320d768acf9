/*
 * Routes a web view's chrome callbacks into browser features. New windows become new tabs through
 * TabManager, and geolocation prompts go through a dialog and a runtime permission request. HTML5
 * fullscreen video is shown in a black container added to the activity's root layout. Progress,
 * icon and title callbacks post event codes and queue HistoryRecordTask runs on TaskExecutor,
 * except in incognito views. At full progress they also apply the eye-protect colour and inject
 * read-mode data. customView, fullscreenContainer and customViewCallback are set by
 * onShowCustomView and cleared by onHideCustomView, so those two calls must alternate.
 */
package app.browser.webclient;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import analytics.EventReporter;

import app.browser.util.EventPoster;
import app.browser.util.WebColorBridge;
import app.display.BitmapUtils;
import app.display.ResourceUtils;
import app.settings2.AppSettings;
import app.util4.DebugLog;

import com.elbebex.webviewsdk.webview_compats.IConsoleMessage;
import com.melrara.browser.R;
import com.melrara.browser.browser.helper.TabManager;
import com.melrara.browser.dialog.CustomDialog;
import com.melrara.browser.webcore.MixedWebView;

import browser.tab.BrowserTab;

import java.lang.reflect.Method;

import permission.PermissionChecker;

import task.TaskExecutor;

import webview.BaseWebChromeClient;
import webview.BrowserWebView;
import webview.FileValueCallback;
import webview.GeoPermissionCallback;
import webview.JsDialogResult;
import webview.UrlUtils;

public class BrowserChromeClient extends BaseWebChromeClient {
    /**
     * Geolocation dialog slot. Both dialog buttons clear it, one directly and one through
     * LocationPermissionListener, and while it is non-null new location prompts are ignored.
     */
    public CustomDialog customDialog;
    /**
     * Non-null only while a fullscreen view is shown. It is the flag both custom-view methods
     * check.
     */
    public View customView;
    public CustomViewCallback customViewCallback;
    /**
     * Black wrapper added to root_layout for fullscreen mode. It is removed and nulled on hide.
     */
    public FrameLayout fullscreenContainer;
    public MixedWebView webView;
    public Activity activity;

    /**
     * The web view's context is cast to Activity, so the view must be built with an activity
     * context or construction fails.
     */
    public BrowserChromeClient(MixedWebView browserWebView) {
        this.webView = browserWebView;
        activity = (Activity) browserWebView.getContext();
    }

    /**
     * Static setter used by LocationPermissionListener to clear the dialog slot. It returns the
     * value it stored.
     */
    public static CustomDialog setCustomDialog(BrowserChromeClient client, CustomDialog dialog) {
        client.customDialog = dialog;
        return dialog;
    }

    public static MixedWebView getWebView(BrowserChromeClient client) {
        return client.webView;
    }

    /**
     * Inner frame layout with a black background, so the area around fullscreen video is black.
     */
    public class FullscreenContainer extends FrameLayout {
        public FullscreenContainer(Context context) {
            super(context);
            this.setBackgroundColor(ResourceUtils.getColor(android.R.color.black));
        }
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        return super.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        return super.getVideoLoadingProgressView();
    }

    @Override
    public void onCloseWindow(BrowserWebView window) {
        super.onCloseWindow(window);
    }

    @Override
    public boolean onConsoleMessage(IConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onCreateWindow(BrowserWebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        AppSettings appSettings = AppSettings.getInstance();
        // With new windows turned off, dialog windows are swallowed: returning true opens no tab
        // and never sends resultMsg. Example: isDialog=false, isUserGesture=true and new windows
        // off falls through both checks and opens a tab.
        if (isDialog && !appSettings.getNewWindows()) {
            return true;
        }
        // With new windows turned off, a window not opened by a user gesture is refused by
        // returning false.
        if (!isUserGesture && !appSettings.getNewWindows()) {
            return false;
        }
        //多窗口处理
        TabManager tabManager = TabManager.getInstance(webView.getContext());
        // Hands resultMsg to the new tab's web view. If the tab or its view is null, the message
        // is dropped but true is still returned.
        BrowserTab tab = tabManager.openNewTab("window_tag");
        if (tab != null) {
            MixedWebView currentWebView = tab.getWebView();
            if (currentWebView != null) {
                currentWebView.sendWebMessage(resultMsg);
            }
        }
        return true;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin,
                                                   GeoPermissionCallback callback) {
        // Returns without calling the callback while a dialog is pending, so the page gets no
        // answer for that request.
        if (customDialog != null) {
            return;
        }
        // If fine location is already granted, the page is allowed at once with the third argument
        // false; the dialog paths pass true.
        boolean hasLocationPermission = PermissionChecker.getInstance().hasPermissions(
                activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
        if (!hasLocationPermission) {
            CustomDialog.Builder builder = new CustomDialog.Builder(webView.getContext());
            String title = ResourceUtils.getString3(R.string.web_permission_gps_location_title);
            int len = origin.length();
            String originTmp = origin;
            // Only the displayed text is shortened: an 80-character origin shows as its first 50
            // characters plus "...". The full origin still goes to every callback.
            if (len > 50) {
                originTmp = origin.subSequence(0, 50) + "...";
            }
            String message = originTmp + ResourceUtils.getString3(R.string.web_permission_gps_location_message);
            builder.setTitle(title)
                    .setMessage(message)
                    .setConfirmButton(R.string.web_permission_action_allow,
                            new LocationPermissionListener(this, callback, origin))
                    .setCancelButton(R.string.web_permission_action_dont_allow, new CustomDialog.CancelListener() {
                        @Override
                        public void onCancelClick(CustomDialog dialog) {
                            // Refusal answers the page before the dialog is dismissed. The slot is
                            // then cleared so a later request can prompt again.
                            callback.invoke(origin, false, true);
                            dialog.dismiss();
                            customDialog = null;
                        }
                    }).setWindowStyle(Gravity.CENTER)
                    .build().showDialog();
        } else {
            callback.invoke(origin, true, false);
        }
    }

    @Override
    public void onHideCustomView() {
        try {
            // Nothing to undo if no fullscreen view is active.
            if (customView == null) {
                return;
            }
            ViewGroup rootLayout = (ViewGroup) activity.findViewById(R.id.root_layout);
            // Teardown runs in order: remove the container, reset both fields, force portrait,
            // drop the fullscreen flag, and only then notify the callback. Any exception is
            // logged, not thrown.
            rootLayout.removeView(fullscreenContainer);
            fullscreenContainer = null;
            customView = null;
            // Always returns to portrait, whatever orientation the activity had before fullscreen.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            customViewCallback.onCustomViewHidden();
        } catch (Exception e) {
            DebugLog.error(e);
        }
    }

    @Override
    public boolean onJsAlert(BrowserWebView webView, String url, String message, JsDialogResult result) {
        return super.onJsAlert(webView, url, message, result);
    }

    @Override
    public boolean onJsConfirm(BrowserWebView webView, String url, String message, JsDialogResult result) {
        return super.onJsConfirm(webView, url, message, result);
    }

    @Override
    public void onProgressChanged(BrowserWebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Event 1107 is posted with every progress value, before any of the 100% handling.
        EventPoster.postCodeWithObject(1107, newProgress);

        if (newProgress == 100) {
            AppSettings applicationData = AppSettings.getInstance();
            // Index 0 means eye-protect mode is off. Any other index picks a colour that is
            // applied with a delay to this client's own webView, not the callback's view.
            if (applicationData.getWebProtectEyeModeIndex() != 0) {
                int index = applicationData.getWebProtectEyeModeIndex();
                String color = AppSettings.getInstance().getProtectEyeModeColor(index);
                WebColorBridge.applyColorDelayed(webView, color);
            }
        }
        // A finished load of a web URL outside incognito queues a task with the last flag false,
        // which takes the addVisit branch in HistoryRecordTask.
        if (newProgress == 100 && UrlUtils.isWebUrl(view.getUrl())
                && !webView.getIncognioMode()) {
            // 将历史入库
            DebugLog.info("webview", "current newProgress===" + newProgress);
            TaskExecutor.getInstance().execute(new HistoryRecordTask(view.getUrl(),
                    view.getTitle(), null, false));
        }
        if (newProgress == 100 && webView != null) {
            // The zero delay still defers the injection to a later message on the view's thread.
            // injectReadModeData does nothing unless the view is showing the read-mode page.
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ReadModeController.injectReadModeData(view);
                }
            }, 0);
            EventReporter.reportWebClick(6);
        }
    }

    @Override
    public void onReceivedIcon(BrowserWebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
        if (icon != null) {
            // The bundled home page is left out of icon events and history.
            String homePage = "file:///android_asset/page/home.html";
            if (!homePage.equals(view.getUrl())) {
                EventPoster.postCodeWithObject(1105, icon);
                if (!webView.getIncognioMode()) {
                    // The flag true sends the icon bytes through HistoryDao.updateVisit instead of
                    // adding a new visit.
                    TaskExecutor.getInstance().execute(new HistoryRecordTask(view.getUrl(),
                            view.getTitle(), BitmapUtils.toByteArray(icon), true));
                }
            }
        }
    }

    @Override
    public void onReceivedTitle(BrowserWebView view, String title) {
        super.onReceivedTitle(view, title);
        String homePage = "file:///android_asset/page/home.html";
        // Titles of the bundled home page are ignored, as are null or empty titles. History stores
        // view.getTitle(), not the title argument.
        if (homePage.equals(view.getUrl())) {
            return;
        }
        if (!TextUtils.isEmpty(title)) {
            EventPoster.postCodeWithText(1104, title);
            if (!webView.getIncognioMode()) {
                TaskExecutor.getInstance().execute(new HistoryRecordTask(view.getUrl(),
                        view.getTitle(), null, true));
            }
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        try {
            // A second show request while one is active is refused: the new callback's
            // onCustomViewHidden is invoked reflectively and the current fullscreen view stays.
            // Reflection failures are only printed.
            if (customView != null) {
                try {
                    Method method = callback.getClass().getMethod("onCustomViewHidden");
                    method.invoke(callback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // Kept so onHideCustomView can notify the page when fullscreen ends.
            customViewCallback = callback;
            ViewGroup rootLayout = (ViewGroup) activity.findViewById(R.id.root_layout);
            fullscreenContainer = new FullscreenContainer(webView.getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams
                    (FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            fullscreenContainer.addView(view, layoutParams);
            rootLayout.addView(fullscreenContainer, layoutParams);
            // Set only after both addView calls succeed, so an exception there leaves fullscreen
            // state unset and the next show request is not blocked.
            customView = view;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
            DebugLog.error(e);
        }
    }

    @Override
    public boolean onShowFileChooser(BrowserWebView webView, FileValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        try {
            String acceptType = "*/*";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                if (acceptTypes != null && acceptTypes.length > 0) {
                    acceptType = acceptTypes[0];
                }
            }
            FileChooserHelper.chooseFile(activity, filePathCallback, acceptType, fileChooserParams);
        } catch (Exception e) {
            e.printStackTrace();
            // False reports that no chooser was started. True means FileChooserHelper now owns
            // filePathCallback.
            return false;
        }

        return true;
    }

    /**
     * 旧版 WebView 的文件选择回调
     *
     * @param uploadMessage
     * @param acceptType
     */
    @Override
    public void openFileChooser(FileValueCallback<Uri> uploadMessage, String acceptType, String capture) {
        // Calls super first, then passes null params to FileChooserHelper, so this path never
        // enables multiple selection.
        super.openFileChooser(uploadMessage, acceptType, capture);
        try {
            FileChooserHelper.chooseFile(activity, uploadMessage, acceptType, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
