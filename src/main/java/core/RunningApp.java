package core;

import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

import appcontext.AppContext;

import state.AppState;

/**
 * The running app as its modules use it: the app Context, whether one of its activities is in the
 * foreground (state.AppState), and a Handler on the main thread.
 */
public class RunningApp extends ContextWrapper {
    public final Handler uiHandler = new Handler(Looper.getMainLooper());

    public RunningApp() {
        super(AppContext.get());
    }

    public boolean isForeground() {
        return AppState.getInstance().isForeground();
    }
}
