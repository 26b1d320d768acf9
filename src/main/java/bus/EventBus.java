package bus;

/**
 * The greenrobot EventBus under the name bus.EventBus.
 */
public class EventBus {

    public static org.greenrobot.eventbus.EventBus getDefault() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }
}
