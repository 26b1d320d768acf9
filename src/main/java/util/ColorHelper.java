package util;

import android.content.res.ColorStateList;
import android.graphics.Color;

/**
 * Card colours: white, light grey while pressed.
 */
public class ColorHelper {

    public static ColorStateList getDefaultColorList() {
        return new ColorStateList(
                new int[][]{{android.R.attr.state_pressed}, {}},
                new int[]{Color.parseColor("#EEEEEE"), Color.WHITE});
    }
}
