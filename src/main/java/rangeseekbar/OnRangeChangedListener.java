package rangeseekbar;

import com.zenvirel.accelerator.common.widget.seekbar.RangeSeekBar;

/**
 * Hears a RangeSeekBar: each value change (left and right value; isFromUser while the user is
 * dragging, false for a value set in code or settled when the user lets go) and the start and end
 * of a drag.
 */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float left, float right, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
