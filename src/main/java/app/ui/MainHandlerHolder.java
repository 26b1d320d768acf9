/*
 * Shares one Handler bound to the main looper, created when the class loads.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

public class MainHandlerHolder {

    public static Handler mainHandler = new Handler(Looper.getMainLooper());

}
