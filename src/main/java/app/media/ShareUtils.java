/*
 * Prepares a local copy of an image for sharing. shareImage asks for storage permission, then, on
 * a background pool, writes either a byte-for-byte GIF copy or a re-encoded JPEG into the download
 * folder and passes the saved path to a callback on the main thread. The save helpers can also be
 * called on their own and return the written path, or null on failure.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.common.FileUtils2;
import app.common.Logger;
import app.display.FileUtils;
import app.download2.DownloadPrefs;

public class ShareUtils {
    public interface ShareCallback {
        /**
         * Receives the path of the written share file and is only called with a non-empty path.
         */
        void onPathReady(String str);
    }

    /**
     * Takes the destination first and the source second, the reverse of saveJpegFile.
     */
    public static String saveGifFile(String filePath, String srcPath) {
        return writeGifFile(filePath, srcPath);
    }

    public static String saveJpegFile(String path, String destPath) {
        return compressToJpeg(path, destPath);
    }

    /**
     * Copies the image into the download folder as a temporary share file and
     * reports the saved path on the main thread.
     */
    public static void shareImage(final Context context, final String path, final ShareCallback callback) {
        // An empty path, a denied permission or a download folder that cannot be created all end
        // without calling the callback.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // The context must be an Activity, because it is cast for the permission request.
        PermissionHelper.checkAndRequestPermissions((Activity) context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                ThreadUtils.executeOnAsyncPool(new Runnable() {
                    @Override
                    public void run() {
                        // A fixed name is used, so each share overwrites the previous temporary
                        // file of the same kind.
                        final String fileName = ImageTypeUtils.isGif(path) ? "share_temp.gif" : "share_temp.jpg";
                        final String filePath = DownloadPrefs.getDownloadPath(context) + File.separator + fileName;
                        File file = new File(DownloadPrefs.getDownloadPath(context));
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        if (!file.exists()) {
                            return;
                        }
                        final String str = ImageTypeUtils.isGif(path) ? ShareUtils.saveGifFile(filePath, path) : ShareUtils.saveJpegFile(path, filePath);
                        if (!TextUtils.isEmpty(str)) {
                            ThreadUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    ShareCallback shareCallback = callback;
                                    if (shareCallback != null) {
                                        shareCallback.onPathReady(str);
                                    }
                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void onDenied() {
            }
        });
    }

    /**
     * Decodes the whole file into a bitmap, re-encodes it as JPEG at quality 60 into destPath and
     * returns destPath. Any exception, including a file that does not decode to a bitmap, is
     * logged and gives null.
     */
    public static String compressToJpeg(String path, String destPath) {
        Bitmap bitmap = null;
        ByteArrayOutputStream baos = null;
        try {
            try {
                byte[] bytes = FileUtils2.readBytes(path);
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
                byte[] data = baos.toByteArray();
                if (data != null) {
                    FileUtils.writeBytes(new File(destPath), data);
                    return destPath;
                }
                return null;
            } finally {
                if (baos != null) {
                    try {
                        baos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e2) {
            Logger.logException(e2);
            return null;
        }
    }


    /**
     * Copies the source bytes unchanged to filePath, and returns null when readBytes gives null or
     * no bytes or when writing throws. If filePath does not end in ".gif", the file is renamed to
     * filePath plus ".gif" and that path is returned, so "/d/share" becomes "/d/share.gif".
     */
    public static String writeGifFile(String filePath, String srcPath) {
        byte[] bytes = FileUtils2.readBytes(srcPath);
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        File file = new File(filePath);
        FileOutputStream fos = null;
        try {
            try {
                fos = new FileOutputStream(file);
                fos.write(bytes);
                if (!filePath.endsWith(".gif")) {
                    String newName = filePath + ".gif";
                    file.renameTo(new File(newName));
                    filePath = newName;
                }
                return filePath;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }
}
