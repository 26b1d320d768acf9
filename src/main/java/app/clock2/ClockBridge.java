/*
 * Exposes two clock readings to scripts through the ApiMethodHandler interface: hasMethod accepts
 * only currentTimeMillis and elapsedRealtime, and newInstance builds a TimeFunctions bound to the
 * script context. invokeMethod ignores the instance and returns the matching reading as a decimal
 * string from static helpers. Fields cannot be set, invokeNoResult yields null, and isCacheable
 * answers false for every name.
 */
package app.clock2;

import android.support.annotation.Nullable;
import android.util.Log;

import java.util.Map;

import script.ScriptContext;

import app.util3.DebugSwitch;

import bridge.ApiMethodHandler;

public final class ClockBridge implements ApiMethodHandler {

    public static TimeFunctions create(final ScriptContext ctx) {
        return new TimeFunctions(ctx);
    }

    @Override
    public final boolean hasMethod(final String name) {
        return name.equals("currentTimeMillis") || name.equals("elapsedRealtime");
    }

    @Override
    public final Object newInstance(final ScriptContext ctx) {
        return create(ctx);
    }

    @Override
    public final Object invokeMethod(final Object instance, final String functionName, @Nullable final Object[] args) {
        switch (functionName) {
            case "elapsedRealtime":
                return TimeFunctions.elapsedRealtimeString();
            case "currentTimeMillis":
                return TimeFunctions.currentTimeMillisString();
            default:
                // Names outside the two cases return null, and the miss is logged only when the
                // debug switch is on.
                if (DebugSwitch.isEnabled()) Log.e("TKClock", "can't find method ---> " + functionName);
                return null;
        }
    }

    @Nullable
    @Override
    public final Object invokeNoResult(final Object instance, final String functionName) {
        return null;
    }

    @Override
    public final void setValues(final Object instance, final Map values) {}

    @Override
    public final boolean setField(final Object instance, final String fieldName, final Object value) {
        return false;
    }

    @Override
    public final boolean isCacheable(final String functionName) {
        return false;
    }
}
