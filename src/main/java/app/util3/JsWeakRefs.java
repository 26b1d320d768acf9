/*
 * Null-tolerant V8 helpers: clearing a weak reference only on an unreleased value, marking a
 * reference weak, and checking that an object exists, is defined and is unreleased.
 */
package app.util3;

import com.tkruntime.v8.JsValueRef;
import com.tkruntime.v8.V8Object;
import com.tkruntime.v8.V8Value;

public final class JsWeakRefs {

    public static JsValueRef clearWeakRef(V8Value value, Object reference) {
        if (value == null || value.isReleased()) {
            return null;
        }
        return value.clearWeak(reference);
    }

    public static void setWeakRef(JsValueRef<?> ref) {
        if (ref != null) {
            ref.setWeak();
        }
    }

    public static boolean isAlive(V8Object value) {
        return value != null && !value.isUndefined() && !value.isReleased();
    }
}
