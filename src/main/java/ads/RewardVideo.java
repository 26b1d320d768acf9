package ads;

/**
 * The reward video listener that web pages' reward requests use.
 */
public class RewardVideo {

    /** Hears a reward video's steps; each does nothing until overridden. */
    public abstract static class RewardListener {
        public void onLoaded() {
        }

        public void onShow() {
        }

        public void onClick() {
        }

        public void onSkip() {
        }

        public void onPlayComplete(boolean hasReward) {
        }

        public void onClose() {
        }

        public void onError(String retCode, String retMsg) {
        }
    }
}
