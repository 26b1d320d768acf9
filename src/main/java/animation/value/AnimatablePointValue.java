/*
 * Holds point keyframes and picks the animation type from them: a static first keyframe gives a
 * point animation, otherwise a path animation.
 */
package animation.value;

import android.graphics.PointF;

import java.util.Collections;
import java.util.List;

import animation.keyframe.KeyframeAnimation;
import animation.keyframe.PathKeyframeAnimation;
import animation.keyframe.PointKeyframeAnimation;
import value.Keyframe;

public class AnimatablePointValue implements AnimatableValue<PointF, PointF> {
    public final List<Keyframe<PointF>> keyframes;

    public AnimatablePointValue() {
        // The default is one keyframe at (0, 0), held in an immutable one-element list.
        keyframes = Collections.singletonList(new Keyframe<>(new PointF(0, 0)));
    }

    public AnimatablePointValue(List<Keyframe<PointF>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public KeyframeAnimation<PointF, PointF> createKeyframeAnimation() {
        // Only the first keyframe is checked, and an empty list throws here.
        if (keyframes.get(0).isStatic()) {
            return new PointKeyframeAnimation(keyframes);
        } else {
            return new PathKeyframeAnimation(keyframes);
        }
    }


}
