package imageloader;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.File;

/**
 * The app's image loading: Glide's request manager for a Context, Activity or Fragment, whose
 * requests follow that owner's lifecycle. The other ImageRequestManager names hand on to this
 * class.
 */
public class ImageRequestManager {
    protected final Context context;
    protected final RequestManager requests;

    protected ImageRequestManager(Context context, RequestManager requests) {
        this.context = context;
        this.requests = requests;
    }

    public static ImageRequestManager with(Context context) {
        return new ImageRequestManager(context, Glide.with(context));
    }

    public static ImageRequestManager with(Fragment fragment) {
        return new ImageRequestManager(fragment.getContext(), Glide.with(fragment));
    }

    public static ImageRequestManager fromContext(Context context) {
        return with(context);
    }

    public static ImageRequestManager fromActivity(Activity activity) {
        return new ImageRequestManager(activity, Glide.with(activity));
    }

    /** A request for model: a URL or path String, a Uri, a File, a byte array or a resource id. */
    public ImageRequestBuilder load(Object model) {
        return new ImageRequestBuilder(requests, model);
    }

    public ImageRequestBuilder loadUri(Uri uri) {
        return load(uri);
    }

    public ImageRequestBuilder loadFile(File file) {
        return load(file);
    }

    /**
     * Makes Glide fetch data of dataClass for models of modelClass with the loaders that factory
     * builds, in place of the loaders registered before.
     */
    public <T, Y> void register(Class<T> modelClass, Class<Y> dataClass,
                                ModelLoaderFactory<T, Y> factory) {
        Glide.get(context).getRegistry().replace(modelClass, dataClass, factory);
    }
}
