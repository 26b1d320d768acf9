package app.common;

import android.content.Context;

import java.util.List;

/**
 * Run-time preferences of the voice window; held by core.DynamicPrefs.
 */
public class DynamicPrefs {

    public static List<String> loadVoiceList(Context context, boolean mine) {
        return core.DynamicPrefs.getVoiceList(context, mine);
    }
}
