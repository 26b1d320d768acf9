/*
 * Forwards tick values to a single static listener and silently drops them when none is set.
 */
package events;

public class TickDispatcher {

    public static TickListener listener;

    public static interface TickListener {
        void onTick(long tick);
    }

    public static void dispatchTick(long tick) {
        if (listener != null) listener.onTick(tick);
    }
}
