package eventbus;

/**
 * The greenrobot EventBus under the name eventbus.EventBus.
 */
public class EventBus {

    public static org.greenrobot.eventbus.EventBus getDefault() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }
}
