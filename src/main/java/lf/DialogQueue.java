package lf;

import java.util.LinkedList;

/**
 * Shows the app's popups one at a time. A popup that is queued while another one is showing waits
 * until that one is dismissed; a popup tells the queue when it shows and when it is dismissed.
 */
public class DialogQueue {
    private static DialogQueue instance;

    private final LinkedList<Runnable> waiting = new LinkedList<>();
    private boolean showing;

    public static synchronized DialogQueue getInstance() {
        if (instance == null) {
            instance = new DialogQueue();
        }
        return instance;
    }

    /**
     * Runs the show at once when no popup is showing; otherwise it waits its turn.
     */
    public synchronized void enqueue(Runnable show) {
        if (showing) {
            waiting.add(show);
        } else {
            show.run();
        }
    }

    /**
     * Whether shows are waiting for the popup on screen.
     */
    public synchronized boolean getPending() {
        return !waiting.isEmpty();
    }

    public synchronized boolean isShowing() {
        return showing;
    }

    public synchronized void onShow() {
        showing = true;
    }

    /**
     * The popup on screen is gone: the next waiting show runs.
     */
    public void onDismiss() {
        Runnable next;
        synchronized (this) {
            showing = false;
            next = waiting.poll();
        }
        if (next != null) {
            next.run();
        }
    }
}
