package service;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's service registry. A module registers a service's class; whoever asks for a type gets
 * the one instance of the first registered class of that type, made with its no-argument
 * constructor on first use. we.ServiceRegistry hands on to this one.
 */
public class ServiceRegistry {
    public static final List<Class<?>> classes = new CopyOnWriteArrayList<>();
    public static final Map<Class<?>, Object> instances = new ConcurrentHashMap<>();

    public static void register(Class<?> serviceClass) {
        if (!classes.contains(serviceClass)) {
            classes.add(serviceClass);
        }
    }

    /**
     * Returns null when no registered class is of the type.
     */
    public static synchronized <T> T getService(Class<T> type) {
        for (Class<?> serviceClass : classes) {
            if (type.isAssignableFrom(serviceClass)) {
                Object service = instances.get(serviceClass);
                if (service == null) {
                    try {
                        service = serviceClass.getDeclaredConstructor().newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot create " + serviceClass.getName(), e);
                    }
                    instances.put(serviceClass, service);
                }
                return type.cast(service);
            }
        }
        return null;
    }

    public static Object get(Class<?> type) {
        return getService(type);
    }
}
