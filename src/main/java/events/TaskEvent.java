package events;

/**
 * Posted on EventBus when a clean job finishes on its result page: what is 1000 after a clean,
 * 1001 after a speed-up. The home pages take it as cleanevent.EventContent (and the older
 * sdk.event.EventContent), which are this class.
 */
public class TaskEvent {
    public final Object what;

    public TaskEvent(int what) {
        this.what = what;
    }

    public Object getWhat() {
        return what;
    }
}
