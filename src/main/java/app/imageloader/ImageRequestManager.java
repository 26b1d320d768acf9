package app.imageloader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The app's image loading under this name: hands on to imageloader.ImageRequestManager.
 */
public class ImageRequestManager extends imageloader.ImageRequestManager {
    protected ImageRequestManager(Context context, RequestManager requests) {
        super(context, requests);
    }

    public static ImageRequestManager with(Context context) {
        return new ImageRequestManager(context, Glide.with(context));
    }
}
