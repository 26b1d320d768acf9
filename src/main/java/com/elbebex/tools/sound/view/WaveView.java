package com.elbebex.tools.sound.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The sound wave of the voice-effect screen: vertical bars that rise and fall while a sound plays
 * (start, one wave period in ms) and lie flat once it stops.
 */
public class WaveView extends View {
    private static final int BARS = 24;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long period = 3000;
    private long startTime;
    private boolean running;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF2BB673);
    }

    /** Starts the wave; one rise and fall of the bars takes period ms. */
    public void start(long period) {
        this.period = period > 0 ? period : 3000;
        startTime = System.currentTimeMillis();
        running = true;
        invalidate();
    }

    public void stop() {
        running = false;
        invalidate();
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        float slot = width / (float) BARS;
        float phase = running ? (System.currentTimeMillis() - startTime) % period / (float) period : 0;
        for (int i = 0; i < BARS; i++) {
            float level = running
                    ? (float) (0.2 + 0.8 * Math.abs(Math.sin(Math.PI * (i / (float) BARS + phase))))
                    : 0.05f;
            float barHeight = Math.max(2, level * height);
            float left = i * slot + slot / 4;
            canvas.drawRect(left, (height - barHeight) / 2, left + slot / 2, (height + barHeight) / 2, paint);
        }
        if (running) {
            postInvalidateDelayed(50);
        }
    }
}
