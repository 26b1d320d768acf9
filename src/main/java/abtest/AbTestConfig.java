package abtest;

/**
 * An A/B switch; held by AbTestSwitch.
 */
public class AbTestConfig {

    public static boolean isOn(String key) {
        return AbTestSwitch.isOn(key);
    }
}
