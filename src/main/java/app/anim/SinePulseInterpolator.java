/*
 * Maps animation progress to a pulse. A sine half-wave rises from 0 to 1 over the first third of
 * the input, then a squared sine falls back to 0.
 */
package app.anim;

import android.animation.TimeInterpolator;

public class SinePulseInterpolator implements TimeInterpolator {
    @Override
    public float getInterpolation(float input) {
        float duration = 6;
        float delayRate = 1 - 0.6666666f;
        float x = input * duration;
        float s0 = duration * 0.33333334f;
        float s1 = 2.6666667f * duration / 2;
        if (x >= 0 && x < (duration * delayRate)) {
            return (float) (0.5 + 0.5 * Math.sin(3.1416f / s0 * (x - s0 / 2 - 0)));
        } else if (x >= (duration * delayRate) && x < duration) {
            // With x from 2 to 6 the sine phase runs from -3π/2 to -π/2, so the output goes from 1
            // down to 0.
            return (float) Math.pow((0.5 + 0.5 * Math.sin(3.1416f / (0.6666666f * duration) * (x - s1 - 0))), 2);
        }
        return 0;
    }
}
