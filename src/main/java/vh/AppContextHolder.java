package vh;

import android.content.Context;
import android.content.res.Resources;
import android.os.Message;

import appcontext.AppContext;
import messaging.CodedMessageHandler;

/**
 * The app Context as the ad configs read it; held by appcontext.AppContext.
 */
public class AppContextHolder {

    public static Context getContext() {
        return AppContext.get();
    }

    public static Resources getResources() {
        return AppContext.get().getResources();
    }

    /**
     * Sends a coded message on the app's bus (messaging.CodedMessageHandler).
     */
    public static void dispatchMessage(Message msg) {
        CodedMessageHandler.dispatch(msg);
    }
}
