package ads.csj;

import java.util.List;

import adcore.AdDisplayInfo;
import admodel.AdRequest;
import admodel.AdResult;

/**
 * Prices a CSJ ad that carries its own bid price.
 */
public class PriceHelper {

    /** The price a debug build may override; it stays as the network gave it. */
    public static int adjustPrice(int price, AdRequest request) {
        return price;
    }

    /**
     * Gives the ad its price and the level of the strategy it reaches: the first level whose floor
     * the price meets, else the request's level.
     */
    public static void reportPrice(AdDisplayInfo adDisplayInfo, int price, List<AdResult> adResult, AdRequest request) {
        adDisplayInfo.setPrice(price);
        adDisplayInfo.setCpm(price);
        int level = request.getLevel();
        if (adResult != null) {
            for (AdResult result : adResult) {
                if (price >= result.price) {
                    level = result.level;
                    break;
                }
            }
        }
        adDisplayInfo.setLevel(level);
    }
}
