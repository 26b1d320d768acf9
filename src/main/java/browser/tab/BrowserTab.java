/*
 * Models one browser tab that owns a MixedWebView, classifies its start URL, derives a display
 * title and saves the page as a web archive. The constructor creates the view and loads the URL
 * unless it is empty or the window_tag marker. The home asset page and the marker leave the tab
 * marked as not a web page. getTitle and isBlank read the live view, and saveAsMht asks for
 * storage permission before writing the archive and announcing it to the media scanner.
 */
package browser.tab;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.elbebex.filemanager.main.ui.category.FileCategoryDetailActivity;
import com.melrara.browser.BrowserApp;
import com.melrara.browser.R;
import com.melrara.browser.webcore.MixedWebView;

import java.io.File;

import app.browser.util.PermissionRequester;

import app.browser.webclient.ReadModeHelper;

import app.download2.DownloadPrefs;

import app.display.ResourceUtils;

import app.util4.ToastUtils;

import app.filecategory.HtmlCategory;

/**
 * <p>Description: Browser Tab Model</p>
 */
public class BrowserTab {

    public String title;
    public int id;
    public Context context;
    public MixedWebView webView = null;
    public boolean isWebPage = false;
    /**
     * Set only by the constructor for the window_tag marker; there is no setter.
     */
    public boolean isWindowTagged = false;

    public BrowserTab(Context context, int id, String url) {
        this.context = context;
        this.id = id;
        webView = new MixedWebView(context);
        // Only applies preferences to the fresh view; the view is kept, and this happens before
        // any URL is loaded.
        destroyWebView();
        if (!TextUtils.isEmpty(url) && !"window_tag".equals(url)) {
            // Resets the read-mode flag for this URL before the load starts.
            ReadModeHelper.resetReadModeOnWkFlag(url);
            webView.loadUrl(url);
        }
        // Example: the home asset URL leaves isWebPage false, while any other URL, including null
        // or empty, sets it true.
        if (!"file:///android_asset/page/home.html".equals(url) && !"window_tag".equals(url)) {
            isWebPage = true;
        }
        // The marker URL loads nothing, so this flag is the only trace of it on the tab.
        if ("window_tag".equals(url)) {
            isWindowTagged = true;
        }

    }

    public static MixedWebView getWebViewOf(BrowserTab tab) {
        return tab.getWebView();
    }

    public int getId() {
        return id;
    }

    /**
     * The home asset page maps to a localized home title, otherwise the view's own title is used.
     * The stored title field is read only when there is no view. The result is never null: it is
     * an empty string when nothing applies.
     */
    public String getTitle() {
        String title = "";
        if (webView != null) {
            if (!TextUtils.isEmpty(webView.getUrl()) && webView.getUrl().equals("file:///android_asset/page/home.html")) {
                title = ResourceUtils.getString3(R.string.tab_home_title);
            } else if (!TextUtils.isEmpty(webView.getTitle())) {
                title = webView.getTitle();
            }
        } else if (!TextUtils.isEmpty(this.title)) {
            title = this.title;
        }

        return title;
    }

    public MixedWebView getWebView() {
        return webView;
    }

    /**
     * A tab with no view, an empty real URL, or a real URL ending in the home asset address counts
     * as blank. This check uses getRealUrl, unlike getTitle, which uses getUrl.
     */
    public boolean isBlank() {
        return webView == null || TextUtils.isEmpty(webView.getRealUrl())
                || webView.getRealUrl().endsWith("file:///android_asset/page/home.html");
    }

    public boolean isWebPage() {
        return isWebPage;
    }

    public void setWebPage(boolean webPage) {
        isWebPage = webPage;
    }

    public boolean isWindowTagged() {
        return isWindowTagged;
    }

    /**
     * Synchronized on the tab; it does not clear the webView field.
     */
    public synchronized void destroyWebView() {
        if (webView != null) {
            webView.applyPreferences();
        }
    }

    /**
     * The file name is the tab title, with path separators replaced by "_", plus ".mht", so an
     * empty title gives ".mht". The view's
     * context must be an Activity for the permission request cast.
     */
    public void saveAsMht() {
        if (webView != null) {
            Context context = webView.getContext();
            String downloadFileName = getTitle().replaceAll("[/\\\\]", "_") + ".mht";
            // The path is fixed before the permission prompt, so a later title change does not
            // rename the file.
            String downloadFilePath = DownloadPrefs.getDownloadPath(context) + File.separator + downloadFileName;
            getWebView().getUrl();
            // The archive is written only from onGranted.
            PermissionRequester.request((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionRequester.PermissionListener() {
                @Override
                public void onGranted() {
                    File folder = new File(DownloadPrefs.getDownloadPath(context));
                    // 如果文件存在但是为文件，则需要删除
                    if (folder.exists() && !folder.isDirectory()) {
                        folder.delete();
                    }
                    //创建存放离线文件的文件夹
                    folder.mkdirs();
                    // mkdirs returns false when the folder already exists, so success is judged by
                    // exists() instead.
                    if (!folder.exists()) {
                        ToastUtils.showToast(context, R.string.web_menu_save_web_fail);
                        return;
                    }
                    // The callback receives the saved path, which notifyMediaScanned checks before
                    // announcing.
                    MixedWebView.getWebView(getWebViewOf(BrowserTab.this)).saveWebArchive(downloadFilePath, false, result -> {
                        notifyMediaScanned(context, result);
                    });
                }

                private void notifyMediaScanned(Context context, String filePath) {
                    // An empty or missing result path is treated as a failed save.
                    if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
                        ToastUtils.showToast(context, R.string.web_menu_save_web_fail);
                        return;
                    }
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    //设置媒体文件所在路径
                    intent.setData(Uri.fromFile(new File(filePath)));
                    //将通知发送给全局上下文
                    BrowserApp.getAppContext().sendBroadcast(intent);
                    //刷新数据库
                    BrowserApp.getAppContext().getContentResolver().notifyChange(MediaStore.Files.getContentUri("external"), null);
                    //跳转文件管理界面
                    ToastUtils.showActionToast(context, context.getString(R.string.web_menu_save_web_success), context.getString(R.string.app_click_to_view), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the file category screen with the HTML category class as its
                            // source, marked as an entry from outside.
                            Intent intent = new Intent(context, FileCategoryDetailActivity.class);
                            intent.putExtra("source", HtmlCategory.class);
                            intent.putExtra("fromOut", true);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    });
                }

                @Override
                public void onDenied() {

                }
            });
        }
    }
}
