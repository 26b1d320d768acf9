package loader;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import adcore.AdDisplayInfo;
import admodel.AdInfo;
import admodel.AdRequest;
import admodel.AdResult;

/**
 * Stand-in for the in-house ad SDK's base of the network loaders (an ad service, not rebuilt). A
 * loader asks its network for the ads of one request; handleResult wraps each ad the network gave
 * in the loader's displayable ad, prices it, reports it and hands the list to the listener.
 */
public abstract class BaseAdLoader<T> implements AdLoader {
    /** How long a loaded ad stays usable. */
    public static final long EXPIRE_MS = 30 * 60 * 1000L;

    public Context context;
    public AdRequest request;
    public BidListener listener;

    public BaseAdLoader(Context context, AdRequest request, BidListener listener) {
        this.context = context;
        this.request = request;
        this.listener = listener;
    }

    public abstract void reportResult(List<AdInfo> adInfo, List<T> channelAds, String placement);

    public abstract AdDisplayInfo createHandler();

    /** Prices the ad: by default at the request's price. */
    public void fillPriceResult(AdDisplayInfo adDisplayInfo, T channelAd, List<AdResult> adResult) {
        adDisplayInfo.setPrice(request.getPrice());
        adDisplayInfo.setCpm(request.getCpm());
    }

    @SuppressWarnings("unchecked")
    public void handleResult(List<T> channelAds, String from, List<AdResult> adResult) {
        List<AdDisplayInfo> infos = new ArrayList<>();
        List<AdInfo> adInfos = new ArrayList<>();
        for (T channelAd : channelAds) {
            AdDisplayInfo info = createHandler();
            info.fromRequest(request, EXPIRE_MS);
            info.attach(channelAd);
            fillPriceResult(info, channelAd, adResult);
            infos.add(info);
            adInfos.add(info);
        }
        reportResult(adInfos, channelAds, from);
        if (listener != null) {
            listener.onSuccess(infos);
        }
    }
}
