/*
 * Module bound to a script context whose static helpers return the wall-clock time and the time
 * since boot, both in milliseconds, as decimal strings.
 */
package app.clock2;

import android.os.SystemClock;
import android.support.annotation.NonNull;

import module.ModuleBase;

import script.ScriptContext;

public final class TimeFunctions extends ModuleBase {
    public TimeFunctions(@NonNull final ScriptContext scriptContext) {
        super(scriptContext);
    }

    public static String elapsedRealtimeString() {
        return String.valueOf(SystemClock.elapsedRealtime());
    }

    public static String currentTimeMillisString() {
        return String.valueOf(System.currentTimeMillis());
    }
}
