package appcore;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import appcontext.AppContext;

import messaging.CodedMessageHandler;

import state.AppState;

/**
 * The app Context, held by appcontext.AppContext; the app's state and the client's ids, held by
 * core.AppContextHolder.
 */
public class AppContextHolder {

    public static Context getAppContext() {
        return AppContext.get();
    }

    public static Context getContext() {
        return AppContext.get();
    }

    /** The activity on top, else the app Context. */
    public static Context getCurrentContext() {
        Activity top = AppState.getInstance().getTopActivity();
        return top != null ? top : AppContext.get();
    }

    public static core.AppContextHolder getInstance() {
        return core.AppContextHolder.getInstance();
    }

    public static core.AppContextHolder getAppState() {
        return core.AppContextHolder.getInstance();
    }

    public static core.AppContextHolder getRuntime() {
        return core.AppContextHolder.getInstance();
    }

    public static core.AppContextHolder getServer() {
        return core.AppContextHolder.getInstance();
    }

    // The coded-message bus (messaging.CodedMessageHandler).

    public static void registerHandler(CodedMessageHandler handler) {
        CodedMessageHandler.register(handler);
    }

    public static void addListener(CodedMessageHandler handler) {
        CodedMessageHandler.register(handler);
    }

    public static void dispatch(Message msg) {
        CodedMessageHandler.dispatch(msg);
    }

    /** The bus, as an object with addListener and removeListener. */
    public static core.AppContextHolder getDispatcher() {
        return core.AppContextHolder.getInstance();
    }
}
