package init;

import android.content.Context;

import com.zenvirel.watermark.app.WmApplication;

/**
 * Starts what the watermark camera needs when it opens as the home screen: its SDKs, once.
 */
public class AppInitializer {

    public static void init(Context context) {
        WmApplication.initSdk();
    }
}
