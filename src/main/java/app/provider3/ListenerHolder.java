/*
 * Keeps one static ServiceCallback, replaced on each set; dispatch invokes it only when one is
 * set.
 */
package app.provider3;

public class ListenerHolder {

    public static ServiceCallback listener;

    public static void dispatch() {
        if (listener != null) {
            listener.onCallback();
        }
    }

    public static void setListener(ServiceCallback newListener) {
        listener = newListener;
    }
}
