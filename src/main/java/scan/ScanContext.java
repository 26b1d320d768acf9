package scan;

import android.content.Context;

import appcontext.AppContext;

/**
 * The Context the clean scans run with (the app Context once a scan set it up).
 */
public class ScanContext {
    public static Context context;

    public static void init() {
        context = AppContext.get();
    }
}
