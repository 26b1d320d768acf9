/*
 * Saves an image to the download folder after asking for write-storage permission.
 * saveWithPermission hands an ImageSaveTask to PermissionHelper, and on grant the task submits an
 * ImageSaveRunnable through ThreadUtils.execute2. The runnable names the file by time and makes
 * sure the folder exists. It then writes either the raw GIF bytes fetched from the URL or a JPEG
 * of the bitmap, asks the media scanner to index the file, and reports the result to the
 * SaveCallback via ThreadUtils.runOnUiThread. On denial nothing happens and the callback is not
 * called.
 */
package app.browser.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import app.display.FileUtils;
import app.download2.DownloadPrefs;
import app.util4.DebugLog;
import app.util4.ThreadUtils;
import callback.SaveCallback;
import loader.BytesLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSaver {

    /**
     * Saves an in-memory bitmap with no source URL.
     */
    public static void saveImage(final Activity activity, Bitmap bitmap, SaveCallback callback) {
        saveWithPermission(activity, null, bitmap, callback);
    }

    public static void saveWithPermission(Activity activity, String url,
                                          Bitmap bitmap, SaveCallback callback) {
        // The application context is used for the download path; the activity is kept as well
        // because the scan broadcast is sent through it.
        Context context = activity.getApplicationContext();
        ImageSaveTask task = new ImageSaveTask(context, bitmap, url, activity, callback);
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        String[] permissionArray = {permission};
        PermissionHelper.request(activity, permissionArray, task);
    }

    /**
     * Holds everything the save needs until the permission result arrives; all its fields are
     * fixed at construction.
     */
    public static final class ImageSaveTask implements PermissionHelper.PermissionListener {
        public final SaveCallback callback;
        public final Context context;
        public final Bitmap bitmap;
        public final String url;
        public final Activity activity;

        public ImageSaveTask(Context context, Bitmap bitmap, String url, Activity activity,
                             SaveCallback callback) {
            this.context = context;
            this.bitmap = bitmap;
            this.url = url;
            this.activity = activity;
            this.callback = callback;
        }

        @Override
        public void onGranted() {
            ThreadUtils.execute2(new ImageSaveRunnable(this));
        }

        @Override
        public void onDenied() {

        }

        public static class ImageSaveRunnable implements Runnable {
            public final ImageSaveTask task;

            public ImageSaveRunnable(ImageSaveTask task) {
                this.task = task;
            }

            /**
             * Calls onSuccess or onFailure according to isSuccess; a null callback makes it a
             * no-op.
             */
            public static void notifyResult(boolean isSuccess, SaveCallback callback) {
                if (isSuccess) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            }

            @Override
            public void run() {
                // The name is a timestamp with milliseconds and no extension yet.
                long now = System.currentTimeMillis();
                // now % 1000 appends the milliseconds padded to three digits, e.g. 7 ms gives
                // "_007", so two saves in the same second get different names unless they fall in
                // the same millisecond.
                String fileName = DateFormatter.formatMillis(now, "yyyy-MM-dd--HH_mm_ss")
                        + "_" + String.format(java.util.Locale.US, "%03d", now % 1000);
                File imageDir = new File(DownloadPrefs.getDownloadPath(task.context));
                // Same folder as imageDir with the file name appended.
                String fullFileName = DownloadPrefs.getDownloadPath(task.context) + File.separator + fileName;
                Bitmap bitmap = task.bitmap;
                boolean isSuccess = false;
                String filePath = null;
                // A plain file sitting at the folder's path is deleted so that mkdirs can create
                // the directory there.
                if (imageDir.exists() && !imageDir.isDirectory()){
                    imageDir.delete();
                }
                imageDir.mkdirs();
                // mkdirs returns false when the folder already exists, so success is judged by
                // exists() instead.
                if (imageDir.exists()) {
                    if (UrlKeyEncoder.isGif(task.url)) {
                        filePath = saveGif(fullFileName, task.url);
                    } else {
                        filePath = saveBitmap(task.context, bitmap, fullFileName, task.url);
                    }
                    // Both savers return null on failure, so a non-empty path means the file was
                    // written.
                    isSuccess = !TextUtils.isEmpty(filePath);
                }

                if (isSuccess) {
                    // Broadcasting the file URI asks the media scanner to index the new image.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    File file = new File(filePath);
                    Uri uri = Uri.fromFile(file);
                    intent.setData(uri);
                    task.activity.sendBroadcast(intent);
                }

                final boolean finalIsSuccess = isSuccess;
                SaveCallback finalCallback = task.callback;
                // The result is delivered on the UI thread, so callbacks may touch views.
                ThreadUtils.runOnUiThread(() -> notifyResult(finalIsSuccess, finalCallback));
            }
        }
    }

    public static String saveGif(String fileName, String url) {
        return saveGifFile(fileName, url);
    }

    /**
     * Returns the final path, with ".gif" appended when it was missing, or null when the download
     * is empty or writing fails.
     */
    public static String saveGifFile(String fileName, String url) {
        byte[] result = BytesLoader.load(url);
        if (result == null || result.length == 0) {
            return null;
        }
        File file = new File(fileName);
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(file);
            fOut.write(result);
            // The rename keeps the written bytes and changes only the name, e.g. "..._007" becomes
            // "..._007.gif".
            if (!fileName.endsWith(".gif")) {
                String newFileName = fileName + ".gif";
                file.renameTo(new File(newFileName));
                fileName = newFileName;
            }
            return fileName;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fOut.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static String saveBitmap(Context context, Bitmap bitmap,
                                    String fileName, String url) {
        return saveBitmapFile(context, bitmap, fileName, url);
    }

    /**
     * Downloads and decodes the URL when no bitmap is given; any failure up to the write returns
     * null.
     */
    public static String saveBitmapFile(Context context, Bitmap bitmap,
                                        String fileName, String url) {
        ByteArrayOutputStream out = null;
        byte[] bArray = null;
        try {
            if (bitmap == null) {
                byte[] result = BytesLoader.load(url);
                bitmap = BitmapFactory.decodeByteArray(result, 0, result.length);
            }
            out = new ByteArrayOutputStream();
            // Always JPEG at quality 60, whatever the source format.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            bArray = out.toByteArray();
        } catch (Exception e) {
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (bArray == null) {
            return null;
        }

        File currentFile = new File(fileName);
        boolean result = FileUtils.writeBytes(currentFile, bArray);
        DebugLog.log("res "+result);
        if (!result) {
            return null;
        }

        // inJustDecodeBounds reads only the header, so outMimeType is filled without allocating
        // pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileName, options);
        String mineType = options.outMimeType;
        // substring(6) drops the "image/" prefix, so "image/jpeg" gives ".jpeg"; an undetected
        // type leaves the name unchanged.
        String ext = !TextUtils.isEmpty(mineType) ? "." + mineType.substring(6) : "";
        String newFilename = fileName + ext;

        if (!newFilename.equals(fileName)) {
            currentFile.renameTo(new File(newFilename));
        }

        return newFilename;
    }
}
