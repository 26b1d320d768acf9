package vh;

import android.content.Context;

import java.util.List;

/**
 * Run-time preferences of the sound and watermark screens; held by core.DynamicPrefs.
 */
public class DynamicPrefs {

    public static List<String> getVoiceList(Context context, boolean mine) {
        return core.DynamicPrefs.getVoiceList(context, mine);
    }

    public static void addVoice(Context context, String voice, boolean mine) {
        core.DynamicPrefs.addVoice(context, voice, mine);
    }

    public static void removeVoice(Context context, String voice, boolean mine) {
        core.DynamicPrefs.removeVoice(context, voice, mine);
    }

    public static boolean hasNewVersion(Context context) {
        return core.DynamicPrefs.hasNewVersion(context);
    }

    public static void setUpdateFlag(Context context, boolean hasNew) {
        core.DynamicPrefs.setUpdateFlag(context, hasNew);
    }

    public static long getLastCheckTime(Context context) {
        return core.DynamicPrefs.getLastCheckTime(context);
    }
}
