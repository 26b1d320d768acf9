package feature;

import android.content.Context;

import dependency.Dependency;

/**
 * The context of a Clean home feature: what it is built with and the Android Context it runs in.
 */
public class AppContext {
    public final Dependency dependency;
    public final Context context;

    public AppContext(Dependency dependency, Context context) {
        this.dependency = dependency;
        this.context = context;
    }
}
