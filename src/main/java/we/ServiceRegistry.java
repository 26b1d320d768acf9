package we;

/**
 * The service registry under the name we.ServiceRegistry; it hands on to service.ServiceRegistry.
 */
public class ServiceRegistry {

    public static void register(Class<?> serviceClass) {
        service.ServiceRegistry.register(serviceClass);
    }
}
