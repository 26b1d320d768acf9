package hf;

/**
 * The ad strategies' A/B test as the benefit reward configs read it; held by abtest.AbTestHelper.
 */
public class AdSwitchHelper {

    public static boolean isEnabled() {
        return abtest.AbTestHelper.isGroupB();
    }
}
