package lq0;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus under the name its callers use: everything is handed to EventBus's default
 * instance, so subscribers registered here get what is posted there and the other way round.
 */
public class c_2 {
    private static final c_2 DEFAULT = new c_2(EventBus.getDefault());

    private final EventBus bus;

    private c_2(EventBus bus) {
        this.bus = bus;
    }

    /** The default bus. */
    public static c_2 c() {
        return DEFAULT;
    }

    /** Whether subscriber is registered. */
    public boolean j(Object subscriber) {
        return bus.isRegistered(subscriber);
    }

    /** Registers subscriber's @Subscribe methods. */
    public void p(Object subscriber) {
        bus.register(subscriber);
    }

    /** Unregisters subscriber. */
    public void r(Object subscriber) {
        bus.unregister(subscriber);
    }

    /** Posts event to its subscribers. */
    public void l(Object event) {
        bus.post(event);
    }
}
