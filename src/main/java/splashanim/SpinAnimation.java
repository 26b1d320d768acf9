package splashanim;

import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * A steady turn about the view's centre: degrees in each run of durationMs.
 */
public class SpinAnimation extends RotateAnimation {

    public SpinAnimation(float degrees, long durationMs) {
        super(0f, degrees, RELATIVE_TO_SELF, 0.5f, RELATIVE_TO_SELF, 0.5f);
        setDuration(durationMs);
        setInterpolator(new LinearInterpolator());
    }
}
