package app.util;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * Loads image URLs into ImageViews with Glide and tells a callback how each load ended.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Loads url into imageView, showing placeholderResId (0 for none) until it arrives; callback,
     * if given, hears onSuccess or onError on the main thread.
     */
    public void load(String url, int placeholderResId, ImageView imageView, final LoadCallback callback) {
        Glide.with(imageView)
                .load(url)
                .apply(new RequestOptions().placeholder(placeholderResId))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<Drawable> target, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onError();
                        }
                        // With a callback, what the view shows on failure is left to it.
                        return callback != null;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                                   Target<Drawable> target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                        return false;
                    }
                })
                .into(imageView);
    }

    public interface LoadCallback {
        void onSuccess();

        void onError();
    }
}
