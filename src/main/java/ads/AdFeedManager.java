package ads;


import config.ConfigReader;

/**
 * The feed ads of a result page ("result_ad_feed" config): a big-image ad at a position of the
 * card list ("big_img", "big_img_pos") and a banner at its end ("banner"), both off by default.
 * The page's listener hears when a feed ad has loaded; release forgets it.
 */
public class AdFeedManager {
    private static final String KEY = "result_ad_feed";
    private static final AdFeedManager INSTANCE = new AdFeedManager();
    private OnAdLoadListener listener;

    public interface OnAdLoadListener {
        void onAdLoaded();
    }

    public static AdFeedManager getInstance() {
        return INSTANCE;
    }

    public boolean isBigImgEnabled() {
        return ConfigReader.getInt(KEY, "big_img", 0) == 1;
    }

    /** The 1-based position of the big-image ad among the cards. */
    public int getBigImgPosition() {
        return ConfigReader.getInt(KEY, "big_img_pos", 1);
    }

    public boolean isBannerEnabled() {
        return ConfigReader.getInt(KEY, "banner", 0) == 1;
    }

    public void setOnAdLoadListener(OnAdLoadListener listener) {
        this.listener = listener;
    }

    public static void release() {
        INSTANCE.listener = null;
    }
}
