package api;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import proto.Ad;
import proto.AdItem;
import request.RequestParam;
import response.RequestResult;
import threads.TaskRunner;

/**
 * Stand-in for the request to the company's shop-ad service (an ad service, not rebuilt): it
 * answers with one plain placeholder ad for each scene (splash, popup, feed), whose image is the
 * app's placeholder asset, and hands them to the shop-ad cache.
 */
public class AdRequest {
    public static final String PLACEHOLDER_IMAGE = "file:///android_asset/shop_ad_placeholder.png";
    private static final String[] SCENES = {"splash", "popup", "feed"};

    private final RequestParam param;

    public AdRequest(RequestParam param) {
        this.param = param;
    }

    public Object run(TaskRunner.Context context) {
        String id = UUID.randomUUID().toString();
        List<Ad> ads = new ArrayList<>();
        for (String scene : SCENES) {
            ads.add(Ad.newBuilder()
                    .setId(id + "_" + scene)
                    .setScene(scene)
                    .addItems(AdItem.newBuilder().addUrls(PLACEHOLDER_IMAGE).build())
                    .build());
        }
        shop.ad.AdManager.getInstance().cacheAds(ads);
        return new RequestResult(id, 0);
    }
}
