/*
 * Point value whose x and y come from two separate float values; each builds its own animation,
 * and the pair is combined into one split-dimension animation.
 */
package animation.value;

import android.graphics.PointF;

import animation.keyframe.KeyframeAnimation;
import animation.keyframe.SplitDimensionPathKeyframeAnimation;

public class AnimatableSplitPointValue implements AnimatableValue<PointF, PointF> {
    public final AnimatableFloatValue xValue;
    public final AnimatableFloatValue yValue;

    public AnimatableSplitPointValue(AnimatableFloatValue xValue, AnimatableFloatValue yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
    }

    @Override
    public KeyframeAnimation<PointF, PointF> createKeyframeAnimation() {
        // Both child animations are created fresh on every call.
        return new SplitDimensionPathKeyframeAnimation(xValue.createKeyframeAnimation(), yValue.createKeyframeAnimation());
    }
}
