package vh;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;

import appcontext.AppContext;

/**
 * The app Context as the ad configs read it; held by appcontext.AppContext.
 */
public class AppContextHolder {

    public static Context getAppContext() {
        return AppContext.get();
    }

    public static Context getContext() {
        return AppContext.get();
    }

    public static Resources getResources() {
        return AppContext.get().getResources();
    }

    /** A coded-message handler joins the app's message bus. */
    public static void registerHandler(Handler handler) {
        if (handler instanceof messaging.CodedMessageHandler) {
            messaging.CodedMessageHandler.register((messaging.CodedMessageHandler) handler);
        }
    }
}
