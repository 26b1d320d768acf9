/*
 * Lazily created, process-wide single instance whose init forwards a Context to PhotoCore's
 * initialization.
 */
package app.photo;

import android.content.Context;

import com.elbebex.idphotocore.PhotoCore;

public class PhotoCoreManager {
    public static volatile PhotoCoreManager sInstance;

    public static PhotoCoreManager getInstance() {
        // Double-checked locking; the volatile field makes the fully constructed instance visible
        // to other threads.
        if (sInstance == null) {
            synchronized (PhotoCoreManager.class) {
                if (sInstance == null) {
                    sInstance = new PhotoCoreManager();
                }
            }
        }
        return sInstance;
    }

    public void init(Context context) {
        PhotoCore.init(context);
    }
}
