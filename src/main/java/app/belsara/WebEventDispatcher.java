/*
 * Fans each web event out to every registered listener in registration order. A listener that
 * throws is reported and logged, and delivery then continues with the remaining listeners.
 */
package app.belsara;

import com.elbebex.belsara.event.WebEvent;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

import app.context.AppContextHolder;
import app.error.ErrorReporter;
import app.logging.TagLogger;

public class WebEventDispatcher {

    public TagLogger log = new TagLogger(getClass());

    /**
     * Iteration works on a snapshot of this copy-on-write list. Listeners added or removed during
     * a dispatch, even from inside onWebEvent, do not disturb the loop in progress.
     */
    public Collection<WebEventListener> listeners = new CopyOnWriteArrayList<WebEventListener>();

    public void addListener(WebEventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(WebEventListener listener) {
        listeners.remove(listener);
    }

    public void dispatch(WebEvent event) {
        for (WebEventListener listener : listeners) {
            try {
                listener.onWebEvent(event);
            } catch (Exception e) {
                ErrorReporter.report(AppContextHolder.getContext(), "WEB_EVENT", e);
                log.error("dispatch web event error", e);
            }
        }
    }

}
