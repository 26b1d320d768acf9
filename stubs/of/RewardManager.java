package of;

import k2.SdkInitializer;

/**
 * Stand-in for the in-house ad SDK's reward counter (an ad service, not rebuilt): once the SDK
 * has started, it counts the valid rewards the ads gave.
 */
public class RewardManager {
    private static final RewardManager INSTANCE = new RewardManager();

    private int rewards;

    public static boolean isInitialized() {
        return SdkInitializer.getInstance().isStarted();
    }

    public static RewardManager getInstance() {
        return INSTANCE;
    }

    public void onReward(boolean valid) {
        if (valid) {
            rewards++;
        }
    }

    public int getRewardCount() {
        return rewards;
    }
}
