package appcontext;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import messaging.CodedMessageHandler;

import state.AppState;

/**
 * The app Context, held by AppContext; the top activity, followed by state.AppState.
 */
public class AppContextHolder {

    public static Context getContext() {
        return AppContext.get();
    }

    public static Context getAppContext() {
        return AppContext.get();
    }

    public static core.AppContextHolder getInstance() {
        return core.AppContextHolder.getInstance();
    }

    public static Activity getTopActivity() {
        return AppState.getInstance().getTopActivity();
    }

    // The coded-message bus (messaging.CodedMessageHandler).

    public static void registerHandler(CodedMessageHandler handler) {
        CodedMessageHandler.register(handler);
    }

    public static void unregisterHandler(CodedMessageHandler handler) {
        CodedMessageHandler.unregister(handler);
    }

    public static void addListener(CodedMessageHandler handler) {
        CodedMessageHandler.register(handler);
    }

    public static void removeListener(CodedMessageHandler handler) {
        CodedMessageHandler.unregister(handler);
    }

    public static void sendMessage(Message msg) {
        CodedMessageHandler.dispatch(msg);
    }
}
