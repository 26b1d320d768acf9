package download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import util.BackgroundExecutor;

/**
 * Downloads a file on a background thread, reporting its progress in percent.
 */
public class LibDownloader {

    public interface DownloadListener {
        void onDownloading(int progress);

        void onFailed(Exception e);

        void onDownloaded(File file);
    }

    public static void download(String url, String dir, String name, DownloadListener listener) {
        BackgroundExecutor.getInstance().execute(() -> {
            File target = new File(dir, name);
            HttpURLConnection connection = null;
            try {
                new File(dir).mkdirs();
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new java.io.IOException("HTTP " + connection.getResponseCode());
                }
                long total = connection.getContentLength();
                long read = 0;
                int lastProgress = -1;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        read += n;
                        int progress = total > 0 ? (int) (read * 100 / total) : 0;
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            listener.onDownloading(progress);
                        }
                    }
                }
                listener.onDownloading(100);
                listener.onDownloaded(target);
            } catch (Exception e) {
                target.delete();
                listener.onFailed(e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }
}
