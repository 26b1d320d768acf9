/*
 * Common base that stores the keyframe list for an animatable value; a single value becomes an
 * immutable one-element list.
 */
package animation.value;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import value.Keyframe;

public abstract class BaseAnimatableValue<V, O> implements AnimatableValue<V, O> {

    public final List<Keyframe<V>> keyframes;

    public BaseAnimatableValue(V value) {
        this(Collections.singletonList(new Keyframe<>(value)));
    }

    public BaseAnimatableValue(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // An empty keyframe list yields an empty string instead of "values=[]".
        if (!keyframes.isEmpty()) {
            sb.append("values=").append(Arrays.toString(keyframes.toArray()));
        }
        return sb.toString();
    }
}
