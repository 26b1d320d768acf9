package com.zenvirel.accelerator.common.widget.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import rangeseekbar.OnRangeChangedListener;

/**
 * A seek bar of values 0 to 100 with one thumb (the left value; the right value is the same).
 * While the user drags, changes are reported as from the user; when the user lets go the value
 * reached is reported once more as settled (not from the user), as is a value set by setProgress.
 */
public class RangeSeekBar extends SeekBar {
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && listener != null) {
                    listener.onRangeChanged(RangeSeekBar.this, progress, progress, true);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(RangeSeekBar.this, true);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onRangeChanged(RangeSeekBar.this, getProgress(), getProgress(), false);
                    listener.onStopTrackingTouch(RangeSeekBar.this, true);
                }
            }
        });
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** Sets the value (kept within 0 to 100) and reports it as settled. */
    public void setProgress(float value) {
        int progress = Math.round(Math.max(0f, Math.min(100f, value)));
        super.setProgress(progress);
        if (listener != null) {
            listener.onRangeChanged(this, progress, progress, false);
        }
    }
}
