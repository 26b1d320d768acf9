/*
 * Animates one float over time. start records the clock, endpoints and interpolator and derives a
 * duration. Each later update recomputes the value from elapsed time until the duration passes,
 * then snaps to the target and finishes. Type and direction are only stored and returned.
 */
package ui.anim;

import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class FlingAnimator {
    public float current;
    public float target;
    public long startTime;
    public int duration;
    public int type;
    public int direction;
    public boolean finished = true;
    public Interpolator interpolator;
    private float start;

    /**
     * Returns false only if the animation was already finished before the call, so the frame that
     * reaches the target still returns true. Before any start, finished is true and the
     * interpolator is never used.
     */
    public boolean update() {
        if (isFinished()) {
            return false;
        }

        long timePassed = AnimationUtils.currentAnimationTimeMillis() - startTime;

        if (timePassed < duration) {
            float progress = (float) timePassed / duration;
            float interpolatedValue = interpolator.getInterpolation(progress);

            // Moves the interpolated fraction of the whole distance from the start value, so the
            // path does not depend on how often update() is called.
            current = start + interpolatedValue * (target - start);
        } else {
            current = target;
            finished = true;
        }

        return true;
    }

    public float getCurrentValue() {
        return current;
    }

    public int getType() {
        return type;
    }

    public int getDirection() {
        return direction;
    }

    public final boolean isFinished() {
        return finished;
    }

    public void start(float startValue, float targetValue, int type, int direction, Interpolator interpolator) {
        startTime = AnimationUtils.currentAnimationTimeMillis();
        this.interpolator = interpolator;
        this.current = startValue;
        this.start = startValue;
        this.target = targetValue;
        this.type = type;
        this.direction = direction;

        float speedFactor;
        if (targetValue > startValue) {
            speedFactor = Math.abs(targetValue / startValue);
        } else {
            speedFactor = Math.abs(startValue / targetValue);
        }

        if (speedFactor > 4.0f) {
            speedFactor = 4.0f;
        }

        // Duration is 220 ms plus sqrt(3600 × factor). For example, 100 to 300 gives factor 3 and
        // 323 ms. The cap of 4 limits the duration to 340 ms, and a single zero endpoint's
        // infinite ratio lands on that cap.
        this.duration = (int) (220 + Math.sqrt(900.0f * 4.0f * speedFactor));

        finished = false;
    }
}
