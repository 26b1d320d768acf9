package ads.loader;

import android.content.Context;

import java.util.List;

import adcore.AdDisplayInfo;
import admodel.AdInfo;
import admodel.AdRequest;
import admodel.AdResult;

/**
 * Stand-in for the in-house ad SDK's base of the network loaders under its second name, whose
 * members are named load, processLoad, sendResult, createProvider and fillAdData; each hands on
 * to loader.BaseAdLoader's.
 */
public abstract class BaseAdLoader<T> extends loader.BaseAdLoader<T> {
    public AdRequest adRequest;
    public loader.BidListener bidListener;

    public BaseAdLoader(Context context, AdRequest adRequest, loader.BidListener bidListener) {
        super(context, adRequest, bidListener);
        this.adRequest = adRequest;
        this.bidListener = bidListener;
    }

    public abstract void load(String tag, List<AdResult> results);

    public abstract void sendResult(List<AdInfo> adInfos, List<T> result, String tag);

    public abstract AdDisplayInfo createProvider();

    public void fillAdData(AdDisplayInfo info, T channelAd, List<AdResult> results) {
        super.fillPriceResult(info, channelAd, results);
    }

    public void processLoad(List<T> channelAds, String tag, List<AdResult> results) {
        handleResult(channelAds, tag, results);
    }

    @Override
    public void loadAd(String from, List<AdResult> adResult) {
        load(from, adResult);
    }

    @Override
    public void reportResult(List<AdInfo> adInfo, List<T> channelAds, String placement) {
        sendResult(adInfo, channelAds, placement);
    }

    @Override
    public AdDisplayInfo createHandler() {
        return createProvider();
    }

    @Override
    public void fillPriceResult(AdDisplayInfo adDisplayInfo, T channelAd, List<AdResult> adResult) {
        fillAdData(adDisplayInfo, channelAd, adResult);
    }
}
