/*
 * Static slot for a single Registration marker object, replaced on each setRegistration call.
 */
package app.ad.bridge;

public class RegistryHolder {

    public static Registration registration;

    public static void setRegistration(Registration registration) {
        RegistryHolder.registration = registration;
    }

    public interface Registration {
    }

}
