/*
 * Immutable holder for four optional transform properties: anchor point, position, rotation and
 * opacity. Any field may be null, so readers must check each one before use.
 */
package animation.value;

import android.support.annotation.Nullable;

public class TransformData {
    @Nullable
    public final AnimatableVectorValue anchorPoint;
    @Nullable
    public final AnimatableVectorValue position;
    @Nullable
    public final AnimatableFloatValue rotation;
    @Nullable
    public final AnimatableFloatValue opacity;

    public TransformData(@Nullable AnimatableVectorValue anchorPoint,
                         @Nullable AnimatableVectorValue position,
                         @Nullable AnimatableFloatValue rotation,
                         @Nullable AnimatableFloatValue opacity) {
        // Values are stored as passed, with no checks.
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.rotation = rotation;
        this.opacity = opacity;
    }
}
