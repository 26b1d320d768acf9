package ad;

import config.ConfigReader;

/**
 * The content ad of the main screen: its placement comes from the "content_ad" config
 * ("location"); none is set by default, so no content ad shows.
 */
public class ContentAdManager {

    public static String getAdLocation() {
        return ConfigReader.getString("content_ad", "location", "");
    }

    public static ContentAd createContentAd() {
        return new ContentAd();
    }
}
