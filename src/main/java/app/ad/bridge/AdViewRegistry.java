/*
 * Static holder that lets other code plug in a Factory for AdView objects and a ViewProvider for
 * plain views. Each static query forwards to whichever implementation is currently set and falls
 * back to a fixed default when none is. The setters simply replace the field, so the latest
 * registration wins and passing null restores the defaults.
 */
package app.ad.bridge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import homeheader.AdView;

public class AdViewRegistry {

    public static Factory factory;
    public static ViewProvider viewProvider;

    public static boolean isSupported() {
        if (viewProvider != null) {
            return viewProvider.isEnabled();
        }
        return false;
    }

    public static boolean isActive() {
        if (viewProvider != null) {
            return viewProvider.isActive();
        }
        return false;
    }

    public static int getLimit() {
        if (viewProvider != null) {
            return viewProvider.getLimit();
        }
        // With no provider the limit defaults to 6.
        return 6;
    }

    public static boolean isEnabled() {
        if (factory != null) {
            return factory.isEnabled();
        }
        return false;
    }

    public static AdView createAdView(Context context) {
        if (factory != null) {
            return factory.createAdView(context);
        }
        return null;
    }

    /**
     * Returns null when no provider is set, so callers must check before adding the view.
     */
    public static View createView(Context context, ViewGroup parent) {
        if (viewProvider != null) {
            return viewProvider.createView(context, parent);
        }
        return null;
    }

    public static void setFactory(Factory factory) {
        AdViewRegistry.factory = factory;
    }

    public static void setViewProvider(ViewProvider viewProvider) {
        AdViewRegistry.viewProvider = viewProvider;
    }


    public interface Factory {
        boolean isEnabled();
        AdView createAdView(Context context);
    }

    public interface ViewProvider {
        boolean isEnabled();
        boolean isActive();
        int getLimit();
        View createView(Context context, ViewGroup parent);
    }

    /**
     * Callback receiving a Switchable whose active state changed.
     */
    public interface Listener {

        void onStateChanged(Switchable sw);
    }

}
