package core;

/**
 * Limited use: until the user agrees to the privacy terms the app runs limited, and the gated
 * features stay off.
 */
public class FeatureGate {

    public static boolean isLimited() {
        return AppContextHolder.getInstance().isRestricted();
    }

    public static boolean isEnabled() {
        return !isLimited();
    }
}
