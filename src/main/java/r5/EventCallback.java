package r5;

/**
 * The result callback under the name r5.EventCallback; it is a base.EventCallback.
 */
public interface EventCallback extends base.EventCallback {
}
