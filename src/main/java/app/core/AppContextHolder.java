package app.core;

import android.app.Application;
import android.content.Context;
import android.os.Message;

import appcontext.AppContext;

import messaging.CodedMessageHandler;

/**
 * The app Context; held by appcontext.AppContext.
 */
public class AppContextHolder {

    public static Context getAppContext() {
        return AppContext.get();
    }

    public static Application getApplication() {
        return AppContext.getApplication();
    }

    // The coded-message bus (messaging.CodedMessageHandler).

    public static void sendMessage(Message msg) {
        CodedMessageHandler.dispatch(msg);
    }
}
