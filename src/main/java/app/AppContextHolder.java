package app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import messaging.CodedMessageHandler;

/**
 * The app Context; held by appcontext.AppContext.
 */
public class AppContextHolder {

    public static Context getAppContext() {
        return appcontext.AppContext.get();
    }

    public static Context getContext() {
        return appcontext.AppContext.get();
    }

    /** Whether this is the "jisu" build: the manifest's "jisu" meta-data is true. */
    public static boolean isJisu() {
        try {
            Context context = appcontext.AppContext.get();
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return ai.metaData != null && ai.metaData.getBoolean("jisu", false);
        } catch (Exception e) {
            return false;
        }
    }

    // The coded-message bus (messaging.CodedMessageHandler).

    public static void register(CodedMessageHandler handler) {
        CodedMessageHandler.register(handler);
    }

    public static void addHandler(CodedMessageHandler handler) {
        CodedMessageHandler.register(handler);
    }

    public static void addMessageHandler(CodedMessageHandler handler) {
        CodedMessageHandler.register(handler);
    }

    public static void unregister(CodedMessageHandler handler) {
        CodedMessageHandler.unregister(handler);
    }

    public static void removeHandler(CodedMessageHandler handler) {
        CodedMessageHandler.unregister(handler);
    }
}
