package event;

/**
 * An event posted on EventBus to the app's screens: a code (read as code or what) and an optional
 * payload.
 */
public class EventMessage<T> {

    public final int code;
    public final int what;
    public final T obj;

    public EventMessage(int code) {
        this(code, null);
    }

    public EventMessage(int code, T obj) {
        this.code = code;
        this.what = code;
        this.obj = obj;
    }
}
