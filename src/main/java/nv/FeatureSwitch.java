package nv;

/**
 * Feature switches of the game accelerator; held by feature.FeatureSwitch.
 */
public class FeatureSwitch {

    public static boolean isDisabled() {
        return !feature.FeatureSwitch.isOn("game_acc");
    }
}
