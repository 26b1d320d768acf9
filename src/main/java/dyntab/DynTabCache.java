package dyntab;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.elbebex.core.dynamictab.DkTabBean;
import com.elbebex.core.dynamictab.DkTabConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import appcontext.AppContext;
import config.ConfigManager;
import toolkit.FileHashUtils;
import toolkit.FileUtils;
import toolkit.FileUtils2;

/**
 * The dynamic tabs that the config server sent (tab_setting) and the cache of their icon images,
 * kept in the app's external Downloads folder under a name made from each image's URL.
 */
public class DynTabCache {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /** The tabs of the last tab_setting config; empty when there is none. */
    public static List<DkTabBean> getCachedTabs() {
        Context context = AppContext.get();
        DkTabConfig config = ConfigManager.getInstance(context).getConfig(DkTabConfig.class);
        if (config == null || config.json == null) {
            return new ArrayList<>();
        }
        return DkTabBean.getTabBeanListFromJson(config.json, true);
    }

    /** The cache file of the image at the URL (it may not be there yet); null for no URL. */
    public static File getFile(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        File dir = AppContext.get().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            return null;
        }
        return new File(dir, FileHashUtils.urlToFileName(url));
    }

    /** Fetches the tab's icon images that are not in the cache yet, in the background. */
    public static void fetchIcons(DkTabBean bean) {
        fetch(bean.iconNormal);
        fetch(bean.iconPressed);
        fetch(bean.iconPressedRed);
        fetch(bean.iconPressedGrey);
    }

    private static void fetch(final String url) {
        final File file = getFile(url);
        if (file == null || file.exists()) {
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                byte[] bytes = FileUtils2.download(url);
                if (bytes != null) {
                    FileUtils.writeBytes(file.getAbsolutePath(), bytes);
                }
            }
        });
    }
}
