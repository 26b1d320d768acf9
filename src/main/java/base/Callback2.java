package base;

/**
 * The result of a load: a code, a message and the loaded data. app.callback.Callback2 is this
 * interface too.
 */
public interface Callback2<T> {

    void onResult(int code, String msg, T data);
}
