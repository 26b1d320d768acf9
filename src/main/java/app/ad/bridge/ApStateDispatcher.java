package app.ad.bridge;

import com.elbebex.core.model.WkAccessPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class ApStateDispatcher {

    /**
     * Duplicates are kept, so a listener added twice is notified twice.
     */
    public static List<ApStateListener> listeners = new ArrayList<>();

    public static synchronized void addListener(ApStateListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public static synchronized void removeListener(ApStateListener listener) {
        listeners.remove(listener);
    }

    /**
     * Listeners run under the class lock. A listener that adds or removes listeners from inside
     * its callback affects the next notification, not this one. An exception from one listener stops the
     * remaining ones.
     */
    public static synchronized void notifyApStateChanged(WkAccessPoint ap, int state) {
        ListIterator<ApStateListener> iterator = new ArrayList<>(listeners).listIterator();
        while (iterator.hasNext()) {
            iterator.next().onApStateChanged(ap, state);
        }
    }

}
