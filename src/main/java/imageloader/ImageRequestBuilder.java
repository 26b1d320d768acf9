package imageloader;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * One image request of ImageRequestManager: its options are gathered here and handed to Glide
 * when the request is started (into, submit or get). It loads a Drawable, or a Bitmap after
 * asBitmap; the blocking calls submit and get fetch the image's file into Glide's disk cache.
 */
public class ImageRequestBuilder {
    private final RequestManager requests;
    private final Object model;
    private RequestOptions options = new RequestOptions();
    private boolean asBitmap;

    ImageRequestBuilder(RequestManager requests, Object model) {
        this.requests = requests;
        this.model = model;
    }

    /** Glide's default options: any option set before is dropped. */
    public ImageRequestBuilder useDefaultOptions() {
        options = new RequestOptions();
        return this;
    }

    /** Shown while loading; 0 shows none. */
    public ImageRequestBuilder placeholder(int resourceId) {
        options = options.placeholder(resourceId);
        return this;
    }

    /** Shown when the load fails; 0 shows none. */
    public ImageRequestBuilder error(int resourceId) {
        options = options.error(resourceId);
        return this;
    }

    /** Scales the image to fill the target and crops what lies outside. */
    public ImageRequestBuilder applyCrop() {
        options = options.centerCrop();
        return this;
    }

    /** Scales the whole image into the target, uncropped. */
    public ImageRequestBuilder applyNoCrop() {
        options = options.fitCenter();
        return this;
    }

    /** Crops the image to a circle. */
    public ImageRequestBuilder applyRounded() {
        options = options.circleCrop();
        return this;
    }

    /** Shows the image as decoded, without a transformation. */
    public ImageRequestBuilder applyPlain() {
        options = options.dontTransform();
        return this;
    }

    public ImageRequestBuilder transform(Transformation<Bitmap> transformation) {
        options = options.transform(transformation);
        return this;
    }

    public ImageRequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        options = options.diskCacheStrategy(strategy);
        return this;
    }

    /** Loads at this size in pixels; Target.SIZE_ORIGINAL (Integer.MIN_VALUE) keeps the original. */
    public ImageRequestBuilder override(int width, int height) {
        options = options.override(width, height);
        return this;
    }

    /** Decodes to a Bitmap, for targets of Bitmap. */
    public ImageRequestBuilder asBitmap() {
        asBitmap = true;
        return this;
    }

    /** Starts the load into view. */
    public void into(ImageView view) {
        build().into(view);
    }

    /** Starts the load into target, which gets a Drawable, or a Bitmap after asBitmap. */
    @SuppressWarnings("unchecked")
    public <Y extends Target> Y into(Y target) {
        return (Y) build().into(target);
    }

    /** Starts fetching the image's file at this size; get() on the result waits for it. */
    public FutureTarget<File> submit(int width, int height) {
        return requests.downloadOnly().load(model).apply(options).submit(width, height);
    }

    /** Waits for the image's file in Glide's disk cache, fetched at the size set by override. */
    public File get() throws ExecutionException, InterruptedException {
        if (!options.isValidOverride()) {
            return submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
        }
        return submit(options.getOverrideWidth(), options.getOverrideHeight()).get();
    }

    @SuppressWarnings("rawtypes")
    private RequestBuilder build() {
        RequestBuilder builder = asBitmap ? requests.asBitmap() : requests.asDrawable();
        return builder.load(model).apply(options);
    }
}
