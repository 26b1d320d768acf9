package convert;

import java.util.List;

import proto.Ad;
import proto.AdItem;
import request.RequestParam;
import response.AdResult;

/**
 * Turns a cached shop ad into one ready to show: its first image.
 */
public class AdConverter {

    public static AdResult convert(RequestParam param, Ad ad) {
        String imageUrl = "";
        List<AdItem> items = ad.getItems();
        if (!items.isEmpty() && !items.get(0).getUrls().isEmpty()) {
            imageUrl = items.get(0).getUrls().get(0);
        }
        return new AdResult(ad.getId(), ad.getScene(), imageUrl, param.getSource(), param.getTime());
    }
}
