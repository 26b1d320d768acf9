package framework;

/**
 * The result callback under the name framework.ResultCallback; it is an
 * app.callback.ResultCallback.
 */
public interface ResultCallback extends app.callback.ResultCallback {
}
