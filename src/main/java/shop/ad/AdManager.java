/*
 * Single shared entry point for shop ads, gated by ShopAdSwitch. init starts the cache load and
 * registers loadAd as the per-scene provider. Each loadAd call serves the next cached ad for that
 * scene and also fires a new ad request. New ads enter the cache through cacheAds, while
 * onRequestFinish only logs the outcome.
 */
package shop.ad;

import threads.TaskResult;

import settings.ShopAdSwitch;

import api.AdRequest;

import request.RequestParam;

import convert.AdConverter;

import task.AsyncTasks;

import java.util.List;

import time.TimeUtils;

import response.AdResult;
import response.RequestResult;

import common.Logger;

import core.ProviderHolder;

import proto.Ad;

public class AdManager {

    public final AdCache cache = new AdCache();

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    public volatile static AdManager instance;

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    public String getImagePath(Ad ad) {
        return cache.getImagePath(ad);
    }

    public RequestParam buildRequestParam() {
        return RequestParam.builder()
                .setSource("auto")
                .setTime(TimeUtils.toTimestamp(System.currentTimeMillis()))
                .build();
    }


    public void init() {
        // With the switch off, init neither loads the cache nor registers loadAd as a provider.
        if (!ShopAdSwitch.isEnabled()) {
            Logger.log("100000- , ShopAd config switch 关闭 或 太极不支持，不请求广告");
            return;
        }
        Logger.log("100000- , ShopAd init");
        cache.init();
        // 注册按场景取广告的回调
        ProviderHolder.get().addListener(this::loadAd);
    }

    public void requestAd() {
        if (!ShopAdSwitch.isEnabled()) {
            Logger.log("100000- , ShopAd config switch 关闭 或 太极不支持，不请求广告");
            return;
        }
        RequestParam param = buildRequestParam();
        AdRequest adRequest = new AdRequest(param);
        AsyncTasks.request(adRequest, true, AdManager::onRequestFinish);
    }

    /**
     * 从缓存加载广告，并重新请求广告
     * @param type 广告场景
     * @return 返回广告结果，缓存为空时为 null
     */
    public final AdResult loadAd(String type) {
        Ad data = cache.fetchCache(type);
        AdResult ad = null;
        if (data != null) {
            RequestParam param = buildRequestParam();
            // Each ad is converted with freshly built request parameters that carry the current
            // time.
            ad = AdConverter.convert(param, data);
        }
        // A request goes out on every call, hit or miss, so an empty cache still triggers a fetch.
        // This call returns only what was already cached, which is null when the scene has no ads.
        requestAd();
        Logger.log("100000-," + "获取广告 type:" + type + " ad==null:" + (ad == null));
        return ad;
    }

    public void cacheAds(List<Ad> ads) {
        cache.cacheAds(ads);
    }

    public static void onRequestFinish(TaskResult result) {
        // A null result, or a result of any other type, counts as a failure.
        if (result == null || !(result.get() instanceof RequestResult)) {
            Logger.log("100000-, requestAd fail");
            return;
        }
        RequestResult requestResult = (RequestResult) result.get();
        Logger.log("100000- request onFinish " + requestResult.getId() + " "
                + requestResult.getStatus());
    }

}
