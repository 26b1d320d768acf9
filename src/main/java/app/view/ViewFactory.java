/*
 * Contract for a view provider: load delivers a ViewResult through a callback, and createView
 * builds a named view.
 */
package app.view;

import android.content.Context;
import android.view.View;

import app.callback.Callback2;
import app.view.model.ViewResult;

public interface ViewFactory {
    public void load(Callback2<ViewResult> callback2);

    public View createView(Context context, String name);
}
