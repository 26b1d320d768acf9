/*
 * A Glide target wrapper that subscribes itself to download progress for its model while a load is
 * running. onLoadStarted registers the wrapper in OkHttpProgressGlideModule's static listener map
 * under getModelKey(model). Clearing, failure or a ready resource removes it again, so callbacks
 * arrive only between start and end. The key must equal the request URL's string form, because the
 * dispatcher looks listeners up by url.toString().
 */
package com.elbebex.filemanager.main.image.ui.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import targetwrapper.WrappingTarget;

public abstract class GlideProgressTarget<T, Z> extends WrappingTarget<Z> implements OkHttpProgressGlideModule.UiProgressListener{

    public T model;

    public boolean isIdle = true;

    public GlideProgressTarget(T model, Target<Z> target) {
        super(target);
        this.model = model;
    }

    /**
     * The key is read before model is nulled; reversing the order would unregister under the key
     * of a null model instead of the real one.
     */
    public final void clearProgressListener() {
        String modelKey = getModelKey(model);
        isIdle = true;
        OkHttpProgressGlideModule.unregisterListener(modelKey);
        model = null;
    }

    public String getModelKey(T model) {
        return String.valueOf(model);
    }

    public final void registerProgressListener() {
        String modelKey = getModelKey(model);
        OkHttpProgressGlideModule.registerListener(modelKey, this);
        isIdle = false;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        clearProgressListener();
        super.onLoadCleared(placeholder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        clearProgressListener();
        super.onLoadFailed(errorDrawable);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
        this.registerProgressListener();
    }

    @Override
    public void onResourceReady(Z resource, Transition<? super Z> transition) {
        clearProgressListener();
        super.onResourceReady(resource, transition);
    }

    /**
     * A granularity of 1.0 asks the dispatcher for a callback at each whole-percent change.
     */
    @Override
    public float getGranularity() {
        return 1.0F;
    }
}
