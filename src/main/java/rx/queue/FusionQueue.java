package rx.queue;

/**
 * Version of {@link SimpleQueue} that allows negotiating the fusion mode with upstream or downstream parties.
 *
 * @param <T> the contained value
 */
public interface FusionQueue<T> extends SimpleQueue<T> {

    /**
     * Request the given operator fusion mode.
     *
     * @param requestedMode the requested fusion mode
     * @return the established fusion mode
     */
    int requestFusion(int requestedMode);
}
