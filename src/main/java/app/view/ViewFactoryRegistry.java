/*
 * Static holder that forwards loading and view creation to the most recently registered factory.
 * Without a factory, loadImp answers the callback with code 0 and the message "imp == null", and
 * createView returns null.
 */
package app.view;

import android.content.Context;
import android.view.View;

import app.callback.Callback2;
import app.view.model.ViewResult;

/**
 * Holds a single global factory; register replaces any previous one.
 */
public class ViewFactoryRegistry {

    public static ViewFactory imp;

    public static void register(ViewFactory viewFactory) {
        imp = viewFactory;
    }

    public static void loadImp(Callback2<ViewResult> callback2) {
        if (imp != null) {
            imp.load(callback2);
        } else if (callback2 != null) {
            callback2.onResult(0, "imp == null", null);
        }
    }

    public static View createView(Context context, String name) {
        if (imp != null) {
            return imp.createView(context, name);
        }
        return null;
    }
}
