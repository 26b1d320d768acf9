package update;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import appcontext.AppContext;
import base.EventCallback;
import com.elbebex.idphotocore.PhotoCore;
import download.LibDownloader;

/**
 * Downloads the ID-photo algorithm package offered by the config (update.AlgoPackageConfig),
 * checks its md5 and installs it. The callback hears 1 when installed, or 0 with "no_package"
 * (nothing offered), "md5_error" or the download's error.
 */
public class UpdateManager {

    public interface ProgressListener {
        void onProgress(int progress);
    }

    private static final UpdateManager INSTANCE = new UpdateManager();

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    public void start(final EventCallback callback, final ProgressListener listener) {
        final String url = AlgoPackageConfig.getConfigValue("");
        final String md5 = AlgoPackageConfig.getConfigValue("algo_md5");
        if (TextUtils.isEmpty(url)) {
            callback.onResult(0, "no_package", null);
            return;
        }
        final Context context = AppContext.get();
        final File dir = new File(context.getFilesDir(), "idphoto");
        LibDownloader.download(url, dir.getAbsolutePath(), "algo.pkg", new LibDownloader.DownloadListener() {
            @Override
            public void onDownloading(int progress) {
                if (progress < 100) {
                    listener.onProgress(progress);
                }
            }

            @Override
            public void onFailed(Exception e) {
                callback.onResult(0, String.valueOf(e.getMessage()), null);
            }

            @Override
            public void onDownloaded(File file) {
                if (!TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(md5Of(file))) {
                    file.delete();
                    callback.onResult(0, "md5_error", null);
                    return;
                }
                try {
                    AlgoPackageConfig.setInstalledVersion(Integer.parseInt(
                            AlgoPackageConfig.getConfigValue("algo_version")));
                } catch (NumberFormatException ignore) {
                }
                PhotoCore.init(context);
                listener.onProgress(100);
                callback.onResult(1, "ok", file);
            }
        });
    }

    public static String md5Of(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
