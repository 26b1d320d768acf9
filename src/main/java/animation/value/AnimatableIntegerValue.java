/*
 * Integer animatable value whose keyframes are turned into an IntegerKeyframeAnimation; the
 * no-argument form holds one keyframe with value 100.
 */
package animation.value;

import java.util.List;

import animation.keyframe.IntegerKeyframeAnimation;
import animation.keyframe.KeyframeAnimation;
import value.Keyframe;

public class AnimatableIntegerValue extends BaseAnimatableValue<Integer, Integer> {

    public AnimatableIntegerValue() {
        super(100);
    }

    public AnimatableIntegerValue(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimation<Integer, Integer> createKeyframeAnimation() {
        // Each call builds a new animation over the same keyframe list.
        return new IntegerKeyframeAnimation(keyframes);
    }
}
