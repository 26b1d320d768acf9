package app.callback;

/**
 * The load result callback under the name app.callback.Callback2; it is a base.Callback2, so the
 * weather manager takes the callbacks of the view factories.
 */
public interface Callback2<T> extends base.Callback2<T> {
}
