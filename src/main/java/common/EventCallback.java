package common;

/**
 * The result callback under the name common.EventCallback; it is a base.EventCallback.
 */
public interface EventCallback extends base.EventCallback {
}
