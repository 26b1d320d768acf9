package app.shared;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Singleton holding a shared reference to the default service
 */
public final class SharedHolder {
    public static final SharedHolder INSTANCE = new SharedHolder();
    // Filled on first access through compareAndSet
    public final AtomicReference<DefaultService> ref = new AtomicReference<DefaultService>();

    public static SharedHolder getInstance() {
        return INSTANCE;
    }

    public DefaultService getService() {
        if (ref.get() == null) {
            ref.compareAndSet(null, DefaultService.getInstance());
        }
        return ref.get();
    }
}
