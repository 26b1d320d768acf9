package feedad;

import adlistener.AdLoadListener;

/**
 * A feed ad's load outcome under the name feedad.FeedAdCallback; it is an AdLoadListener.
 */
public interface FeedAdCallback extends AdLoadListener {
}
