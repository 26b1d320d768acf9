package addebug;

/**
 * Stand-in for the ad SDK's debug switch (an ad service, not rebuilt): off, as in a release build.
 */
public class AdDebugSwitch {

    public static boolean isDebug() {
        return false;
    }
}
