/*
 * Scale animatable value over ScaleXY keyframes, animated by ScaleKeyframeAnimation.
 */
package animation.value;

import java.util.List;

import animation.keyframe.KeyframeAnimation;
import animation.keyframe.ScaleKeyframeAnimation;
import value.Keyframe;
import value.ScaleXY;

public class AnimatableScaleValue extends BaseAnimatableValue<ScaleXY, ScaleXY> {

    public AnimatableScaleValue() {
        // The default is a single keyframe holding ScaleXY(1f, 1f).
        this(new ScaleXY(1f, 1f));
    }

    public AnimatableScaleValue(ScaleXY value) {
        // The base class wraps the single value into a one-element keyframe list.
        super(value);
    }

    public AnimatableScaleValue(List<Keyframe<ScaleXY>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimation<ScaleXY, ScaleXY> createKeyframeAnimation() {
        return new ScaleKeyframeAnimation(keyframes);
    }
}
