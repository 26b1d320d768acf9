/*
 * Clips a view's drawing to a rounded rectangle. setSize must set the bounds before draw, because
 * the rect starts empty. draw paints a white rounded rect into one offscreen layer and opens a
 * second layer whose SRC_IN paint keeps later content only where it overlaps that shape. Both
 * layers stay saved after draw returns, so the rounding appears only once the caller restores
 * them.
 */
package roundcorner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import logutil.Logger;

public class RoundCornerHelper {
    public View view;
    public final RectF rect = new RectF();
    public float radius = 20;
    public Context context;
    public final Paint clipPaint = new Paint();
    public final Paint maskPaint = new Paint();

    public RoundCornerHelper(View view, Context context) {
        this.view = view;
        this.context = context;
        initPaints();
    }

    public void draw(Canvas canvas) {
        // 创建包含该图层中的原始图像内容和所有效果的离屏缓冲区
        canvas.saveLayer(rect, maskPaint, Canvas.ALL_SAVE_FLAG);

        Logger.debug("rect_adius : " + radius);
        canvas.drawRoundRect(rect, radius, radius, maskPaint);

        // clipPaint在绘制图形时，图形不重合的部分透明显示，重合的部分才显示内容
        canvas.saveLayer(rect, clipPaint, Canvas.ALL_SAVE_FLAG);
    }
    public final void initPaints() {
        if (view instanceof ViewGroup) {
            // A ViewGroup with no background skips its own drawing by default; a transparent
            // background makes it draw while showing nothing extra.
            if (view.getBackground() == null) {
                view.setBackgroundColor(Color.TRANSPARENT);
            }
        }
        clipPaint.setAntiAlias(true);
        clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        maskPaint.setAntiAlias(true);
        maskPaint.setColor(0xffffffff);
    }
    public void setSize(int width, int height) {
        Logger.debug("rect_adius : " + width + " , " + height);
        rect.set(0, 0, width, height);
    }
    public void setRadius(float radius) {
        this.radius = radius;
        // Invalidating makes the next draw use the new radius; without a view, the value takes
        // effect at the next redraw.
        if (view != null) {
            view.invalidate();
        }
    }
}
