package vh;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Message;

import appcontext.AppContext;

import messaging.CodedMessageHandler;

import state.AppState;

/**
 * The app Context as the ad configs read it; held by appcontext.AppContext. The client's ids are
 * held by core.AppContextHolder.
 */
public class AppContextHolder {

    public static Context getContext() {
        return AppContext.get();
    }

    public static Context getAppContext() {
        return AppContext.get();
    }

    public static Resources getResources() {
        return AppContext.get().getResources();
    }

    public static Activity getTopActivity() {
        return AppState.getInstance().getTopActivity();
    }

    /** The signed-in user (core.UserAccount). */
    public static UserAccount getUser() {
        return new UserAccount();
    }

    public static core.AppContextHolder getServer() {
        return core.AppContextHolder.getInstance();
    }

    // The coded-message bus (messaging.CodedMessageHandler).

    public static void registerHandler(CodedMessageHandler handler) {
        CodedMessageHandler.register(handler);
    }

    public static void addHandler(CodedMessageHandler handler) {
        CodedMessageHandler.register(handler);
    }

    public static void removeHandler(CodedMessageHandler handler) {
        CodedMessageHandler.unregister(handler);
    }

    public static void dispatch(Message msg) {
        CodedMessageHandler.dispatch(msg);
    }

    public static void dispatchMessage(Message msg) {
        CodedMessageHandler.dispatch(msg);
    }
}
