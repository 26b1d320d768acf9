/*
 * Callback that WebEventDispatcher invokes once for each dispatched web event.
 */
package app.belsara;

import com.elbebex.belsara.event.WebEvent;

public interface WebEventListener {

    void onWebEvent(WebEvent event);
}
