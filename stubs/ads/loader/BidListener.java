package ads.loader;

/**
 * Stand-in for the in-house ad SDK's load listener under its second name; it is
 * loader.BidListener.
 */
public interface BidListener<T> extends loader.BidListener<T> {
}
