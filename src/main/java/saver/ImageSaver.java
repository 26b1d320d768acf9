package saver;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.elbebex.idcamera.main.norm.data.NormItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import album.AlbumStore;
import appcontext.AppContext;
import bitmap.BitmapHolder;
import util.BackgroundExecutor;
import y30.PrefsHelper;

/**
 * Saves the ID photo (BitmapHolder) to the Pictures/IDPhoto folder and keeps a record of the
 * saves; tells its rotation listeners how far the source photo is turned.
 */
public class ImageSaver {

    public interface RotationListener {
        Object onRotation(int degree);
    }

    public interface SaveCallback {
        Object onSaved();
    }

    private static final List<RotationListener> rotationListeners = new CopyOnWriteArrayList<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void addRotationListener(RotationListener listener) {
        rotationListeners.add(listener);
    }

    public static void removeRotationListener(RotationListener listener) {
        rotationListeners.remove(listener);
    }

    /** Tells the listeners, on the main thread, how far the source photo is turned. */
    public static void notifyRotation(final int degree) {
        mainHandler.post(() -> {
            for (RotationListener listener : rotationListeners) {
                listener.onRotation(degree);
            }
        });
    }

    /** Records a save attempt: the norm's title and type and the time. */
    public static void saveRecord(String title, NormItem item, int typeId) {
        PrefsHelper.putString("key_idphoto_last_record",
                title + "|" + typeId + "|" + (item == null ? "" : item.getPixelSizeLabel()) + "|" + System.currentTimeMillis());
        PrefsHelper.putInt("key_idphoto_record_count", PrefsHelper.getInt("key_idphoto_record_count", 0) + 1);
    }

    /** Before Android 10 a save to the shared folder needs the storage permission. */
    public static boolean needsPermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(AppContext.get(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
    }

    public static File saveDir() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "IDPhoto");
    }

    /** Saves the ID photo on a background thread; the callback runs on the main thread after. */
    public static void saveImage(boolean highQuality, final SaveCallback callback) {
        final Bitmap bitmap = BitmapHolder.getBitmap();
        BackgroundExecutor.getInstance().execute(() -> {
            if (bitmap != null) {
                File dir = saveDir();
                dir.mkdirs();
                File file = new File(dir, "ID_" + System.currentTimeMillis() + ".jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, highQuality ? 100 : 95, out);
                    AlbumStore.addAlbumPath(file.getAbsolutePath());
                } catch (IOException e) {
                    log.Logger.d("ImageSaver: " + e);
                }
            }
            mainHandler.post(callback::onSaved);
        });
    }
}
