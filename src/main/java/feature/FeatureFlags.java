package feature;

/**
 * Flags that code sets while the app runs.
 */
public class FeatureFlags {
    /** Lets the mutex windows show whenever the mutex experiment is off. */
    public static volatile boolean enabled;
}
