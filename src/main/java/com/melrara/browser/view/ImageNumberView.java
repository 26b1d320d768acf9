/*
 * An image view that paints a count badge in its top-right corner: a filled circle with the number
 * in white, drawn after the image so it lies on top. setNum stores the count and requests a
 * redraw; nothing is drawn for zero or negative counts.
 */
package com.melrara.browser.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.melrara.browser.R;

public class ImageNumberView extends AppCompatImageView {

    public int num = 0;
    public float radius;
    public float textSize;
    public int paddingRight;
    public int paddingTop;

    public ImageNumberView(Context context) {
        super(context);
    }

    public void setNum(int num) {
        this.num = num;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (num > 0) {
            // getWidth() / 6 is integer division: a 60 px wide view gives radius 10, and a
            // single-digit count gets text size 15.
            radius = this.getWidth() / 6;
            textSize = radius;
            if (num < 10) {
                textSize += 5;
            }
            paddingRight = this.getPaddingRight();
            paddingTop = this.getPaddingTop();

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(getResources().getColor(R.color.sniffer_icon_num));
            paint.setStyle(Paint.Style.FILL);
            // The circle is inset from the top-right corner by half the right and top padding.
            canvas.drawCircle(this.getWidth() - radius - paddingRight / 2, radius + paddingTop / 2, radius, paint);

            paint.setColor(Color.WHITE);
            paint.setTextSize(textSize);

            // Counts of 99 or more show as 99, keeping the text to two digits.
            String numText = (num < 99 ? num : 99) + "";

            // Single digits shift left by a quarter of the text size and two digits by half,
            // roughly centering the text on the circle.
            if (num < 10) {
                canvas.drawText(numText, this.getWidth() - radius - textSize / 4 - paddingRight / 2
                        , radius + textSize / 3 + paddingTop / 2, paint);
            } else {
                canvas.drawText(numText, this.getWidth() - radius - textSize / 2 - paddingRight / 2
                        , radius + textSize / 3 + paddingTop / 2, paint);
            }
        }
    }

    public ImageNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
