package span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image in a text with a gap (px) before it.
 */
public class MarginImageSpan extends ImageSpan {
    private final int marginLeft;

    public MarginImageSpan(Drawable drawable, int marginLeft) {
        super(drawable, ImageSpan.ALIGN_BASELINE);
        this.marginLeft = marginLeft;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return super.getSize(paint, text, start, end, fm) + marginLeft;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        super.draw(canvas, text, start, end, x + marginLeft, top, y, bottom, paint);
    }
}
