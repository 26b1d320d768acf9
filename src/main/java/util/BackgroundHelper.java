package util;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Card backgrounds: a plain shape in the card's colours with rounded corners (radii in dp).
 */
public class BackgroundHelper {

    /** Corners in order top left, top right, bottom right, bottom left. */
    public static void setCornersBackground(View view, ColorStateList color, float topLeft,
                                            float topRight, float bottomRight, float bottomLeft) {
        float tl = px(view, topLeft);
        float tr = px(view, topRight);
        float br = px(view, bottomRight);
        float bl = px(view, bottomLeft);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        view.setBackground(drawable);
    }

    public static void setRoundBackground(View view, ColorStateList color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(px(view, radius));
        view.setBackground(drawable);
    }

    private static float px(View view, float dp) {
        return dp * view.getResources().getDisplayMetrics().density;
    }
}
