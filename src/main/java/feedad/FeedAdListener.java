package feedad;

import adlistener.AdLoadListener;

/**
 * A feed ad's load outcome, and the user closing it.
 */
public interface FeedAdListener extends AdLoadListener {
    void onClose(String from);
}
