package cn;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

import appcontext.AppContext;
import common.ColorPalette;

/**
 * What the ID-photo algorithm is run with: the source photo, the background colour (the chosen
 * palette colour or effect colour), the norm's pixel id and the effect settings.
 */
public class PhotoParams {

    /** The longer edge of the source photo at most. */
    public static final int MAX_EDGE = 1600;

    private final Uri uri;
    private int color;
    private final int pixelId;
    private int hairColorIndex = -1;
    private boolean senior;
    private int effectLevel;
    private int width;
    private int height;
    private float scale = 1f;

    public PhotoParams(Uri uri, int color, int pixelId) {
        this.uri = uri;
        this.color = color;
        this.pixelId = pixelId;
    }

    public Uri getUri() {
        return uri;
    }

    public int getColor() {
        return color;
    }

    public int getPixelId() {
        return pixelId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** How much the source was scaled down when read. */
    public float getScale() {
        return scale;
    }

    /** The source photo, read at most MAX_EDGE pixels long; null when it cannot be read. */
    public Bitmap getSourceImage() {
        Bitmap bitmap = decode(uri);
        if (bitmap != null) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
        }
        return bitmap;
    }

    public Bitmap decode(Uri source) {
        if (source == null) {
            return null;
        }
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = AppContext.get().getContentResolver().openInputStream(source)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_EDGE) {
                options.inSampleSize *= 2;
            }
            scale = 1f / options.inSampleSize;
            try (InputStream in = AppContext.get().getContentResolver().openInputStream(source)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** Picks the palette colour as the background. */
    public void setHairColorIndex(int index) {
        hairColorIndex = index;
        if (index >= 0 && index < ColorPalette.COLORS.length) {
            color = ColorPalette.COLORS[index];
        }
    }

    public int getHairColorIndex() {
        return hairColorIndex;
    }

    public void setSenior(boolean senior) {
        this.senior = senior;
    }

    public boolean isSenior() {
        return senior;
    }

    public void setEffectLevel(int level) {
        this.effectLevel = level;
    }

    public int getEffectLevel() {
        return effectLevel;
    }

    /** Makes the effect's colour the background. */
    public void setEffectColor(int color) {
        this.color = color;
    }
}
