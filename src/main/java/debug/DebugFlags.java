package debug;

/**
 * Whether this is a debug build: it is a release build.
 */
public class DebugFlags {

    public static boolean isDebug() {
        return false;
    }
}
