package watermark;

import y30.PrefsHelper;

/**
 * Where a template's watermark sits on the picture: 0 bottom left (the default), 1 bottom right,
 * 2 top left, 3 top right, 4 centre. Kept per tag.
 */
public class WatermarkAlignment {

    public static int getAlignType(String tag) {
        return PrefsHelper.getInt("key_wmalign" + tag, 0);
    }

    public static void setAlignType(String tag, int alignType) {
        PrefsHelper.putInt("key_wmalign" + tag, alignType);
    }
}
