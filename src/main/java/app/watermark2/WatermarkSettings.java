/*
 * Reads and writes camera and watermark preferences through PrefsHelper. Boolean options are
 * stored as the strings "value_true" and "value_false", and the definition choice as one of five
 * named string values. Each getter passes its own default for an unset key, so defaults differ per
 * option, and only the exact string value_true reads as enabled.
 */
package app.watermark2;

import android.os.Build;

import common.PrefsHelper;

public class WatermarkSettings {
    /**
     * Returns the recommend value when nothing has been stored.
     */
    public static String getDefinitionSetting() {
        return PrefsHelper.getString("key_definition_gq", "value_definition_recommend");
    }

    /**
     * Maps the stored string to 0–3, and the recommend value resolves by API level: 1 on API 25
     * and below, 2 on API 26 and above. Null or unknown strings give 0, so the result is never 4
     * even when recommend was saved.
     */
    public static int getDefinitionType() {
        String setting = getDefinitionSetting();
        if (setting == null || setting.equals("value_definition_type0")) {
            return 0;
        }
        if (setting.equals("value_definition_type1")) {
            return 1;
        }
        if (setting.equals("value_definition_type2")) {
            return 2;
        }
        if (setting.equals("value_definition_type3")) {
            return 3;
        }
        if (setting.equals("value_definition_recommend")) {
            if (Build.VERSION.SDK_INT <= 25) {
                return 1;
            } else {
                return 2;
            }
        }
        return 0;
    }

    /**
     * Accepts 0–4, where 4 stores the recommend value, and any other number stores type 0. Saving
     * 4 and reading it back through getDefinitionType gives 1 or 2, not 4.
     */
    public static void setDefinition(int definitionType) {
        if (definitionType == 0) {
            PrefsHelper.putString("key_definition_gq", "value_definition_type0");
        } else if (definitionType == 1) {
            PrefsHelper.putString("key_definition_gq", "value_definition_type1");
        } else if (definitionType == 2) {
            PrefsHelper.putString("key_definition_gq", "value_definition_type2");
        } else if (definitionType == 3) {
            PrefsHelper.putString("key_definition_gq", "value_definition_type3");
        } else if (definitionType == 4) {
            PrefsHelper.putString("key_definition_gq", "value_definition_recommend");
        } else {
            PrefsHelper.putString("key_definition_gq", "value_definition_type0");
        }
    }

    public static void setMirrorPicture(boolean isChecked) {
        if (isChecked) {
            PrefsHelper.putString("key_mirro_picture", "value_true");
        } else {
            PrefsHelper.putString("key_mirro_picture", "value_false");
        }
    }

    /**
     * No default is passed here, so only a stored value_true enables the shutter sound.
     */
    public static boolean isTakeCameraVoice() {
        String value = PrefsHelper.getString("key_takecamera_voice");
        return value != null && value.equals("value_true");
    }

    public static void setTakeCameraVoice(boolean isChecked) {
        if (isChecked) {
            PrefsHelper.putString("key_takecamera_voice", "value_true");
        } else {
            PrefsHelper.putString("key_takecamera_voice", "value_false");
        }
    }

    /**
     * On by default; an unset key reads as mirrored.
     */
    public static boolean isMirrorPicture() {
        String value = PrefsHelper.getString("key_mirro_picture", "value_true");
        return value != null && value.equals("value_true");
    }

    /**
     * Off unless explicitly saved as value_true.
     */
    public static boolean isSaveOriginPicture() {
        String value = PrefsHelper.getString("key_save_origin_picture", "value_false");
        return value != null && value.equals("value_true");
    }

    public static void setSaveOriginPicture(boolean isChecked) {
        if (isChecked) {
            PrefsHelper.putString("key_save_origin_picture", "value_true");
        } else {
            PrefsHelper.putString("key_save_origin_picture", "value_false");
        }
    }

    /**
     * On by default, so the logo watermark appears until the user turns it off.
     */
    public static boolean isShowLogoWatermark() {
        String value = PrefsHelper.getString("key_show_logo_watermark", "value_true");
        return value != null && value.equals("value_true");
    }

    public static void setShowLogoWatermark(boolean isChecked) {
        if (isChecked) {
            PrefsHelper.putString("key_show_logo_watermark", "value_true");
        } else {
            PrefsHelper.putString("key_show_logo_watermark", "value_false");
        }
    }

    /**
     * Only a getter exists here; an unset key means off.
     */
    public static boolean isCustomFilename() {
        String value = PrefsHelper.getString("key_custom_filename", "value_false");
        return value != null && value.equals("value_true");
    }

    /**
     * On by default, so the watermark can be moved until the user turns this off.
     */
    public static boolean isWatermarkMove() {
        String value = PrefsHelper.getString("key_watermark_move", "value_true");
        return value != null && value.equals("value_true");
    }

    public static void setWatermarkMove(boolean isChecked) {
        if (isChecked) {
            PrefsHelper.putString("key_watermark_move", "value_true");
        } else {
            PrefsHelper.putString("key_watermark_move", "value_false");
        }
    }

    /**
     * Orientation and map are stored as plain ints, both defaulting to 0, and neither setter
     * checks the range of the value it writes.
     */
    public static int getWatermarkOrientation() {
        return PrefsHelper.getInt("key_watermark_orientation",
                0);
    }

    public static void setWatermarkOrientation(int orientation) {
        PrefsHelper.putInt("key_watermark_orientation", orientation);
    }

    public static int getWatermarkMap() {
        return PrefsHelper.getInt("key_watermark_map", 0);
    }

    public static void setWatermarkMap(int map) {
        PrefsHelper.putInt("key_watermark_map", map);
    }
}
