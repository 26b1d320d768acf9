package callback;

/**
 * The result callback under the name callback.EventCallback; it is a base.EventCallback.
 */
public interface EventCallback extends base.EventCallback {
}
