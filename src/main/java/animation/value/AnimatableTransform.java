/*
 * Groups the animatable parts of a layer transform: anchor point, position, scale, rotation,
 * opacity and two optional skew values. The default constructor fills every slot, so skew and
 * skewAngle are null only when a caller passes null to the full constructor. createAnimation hands
 * this whole object to TransformKeyframeAnimation, which reads the values from it.
 */
package animation.value;

import android.graphics.PointF;
import android.support.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

import animation.content.Content;
import animation.keyframe.TransformKeyframeAnimation;
import model.content.ContentModel;

public class AnimatableTransform implements ContentModel {
    public final AnimatablePointValue anchorPoint;
    /**
     * Typed as the interface so it can hold either an AnimatablePointValue or an
     * AnimatableSplitPointValue with separate x and y animations.
     */
    public final AnimatableValue<PointF, PointF> position;
    public final AnimatableScaleValue scale;
    public final AnimatableFloatValue rotation;
    public final AnimatableIntegerValue opacity;
    @Nullable
    public final AnimatableFloatValue skew;
    @Nullable
    public final AnimatableFloatValue skewAngle;

    public AnimatableTransform() {
        // Defaults come from each class's no-argument constructor: anchor and position at (0, 0),
        // scale ScaleXY(1f, 1f) and opacity 100.
        this(new AnimatablePointValue(), new AnimatablePointValue(), new AnimatableScaleValue(),
                new AnimatableFloatValue(), new AnimatableIntegerValue(),
                new AnimatableFloatValue(), new AnimatableFloatValue());
    }

    public AnimatableTransform(
            AnimatablePointValue anchorPoint,
            AnimatableValue<PointF, PointF> position,
            AnimatableScaleValue scale,
            AnimatableFloatValue rotation,
            AnimatableIntegerValue opacity,
            @Nullable AnimatableFloatValue skew,
            @Nullable AnimatableFloatValue skewAngle) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
    }

    public AnimatablePointValue getAnchorPoint() {
        return anchorPoint;
    }

    @Nullable
    public AnimatableFloatValue getSkewAngle() {
        return skewAngle;
    }

    public AnimatableIntegerValue getOpacity() {
        return opacity;
    }

    public AnimatableValue<PointF, PointF> getPosition() {
        return position;
    }

    public AnimatableFloatValue getRotation() {
        return rotation;
    }

    public AnimatableScaleValue getScale() {
        return scale;
    }

    @Nullable
    public AnimatableFloatValue getSkew() {
        return skew;
    }

    @Nullable
    @Override
    public Content toContent(LottieDrawable drawable, com.airbnb.lottie.model.layer.a_2 layer) {
        // Always null, so this model adds no content of its own.
        return null;
    }

    public TransformKeyframeAnimation createAnimation() {
        return new TransformKeyframeAnimation(this);
    }
}
