package common;

import android.graphics.Color;

/**
 * The background colours an ID photo may take, with their names.
 */
public class ColorPalette {

    public static final int[] COLORS = {
            Color.parseColor("#438EDA"), Color.WHITE, Color.parseColor("#D9001B"),
            Color.parseColor("#1E3C78"), Color.parseColor("#8AB8E6"), Color.parseColor("#C8C8C8")};

    public static final String[] NAMES = {"蓝色", "白色", "红色", "深蓝", "浅蓝", "灰色"};
}
