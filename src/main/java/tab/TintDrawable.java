package tab;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

/**
 * A tab icon drawn in the app's current theme: mode 1 (red theme) tints it red, mode -1 (grey
 * theme) draws it in greys, 0 draws it as it is. States pass through to the icon.
 */
public class TintDrawable extends LayerDrawable {
    private static final int THEME_RED = Color.parseColor("#E8382F");

    public TintDrawable(Drawable drawable) {
        super(new Drawable[]{drawable});
    }

    public void setOverlayMode(int mode) {
        if (mode > 0) {
            setColorFilter(new PorterDuffColorFilter(THEME_RED, PorterDuff.Mode.SRC_IN));
        } else if (mode < 0) {
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            setColorFilter(new ColorMatrixColorFilter(matrix));
        } else {
            setColorFilter(null);
        }
    }
}
