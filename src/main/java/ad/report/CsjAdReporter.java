/*
 * Turns ads loaded through the openadsdk SDK into LinkParams reports and copies the same values
 * onto the app's AdInfo. Each report method first asks DaThirdSdkReportConfig whether its key is
 * enabled. It then calls fillReportInfo for each ad: extractAdObject pulls the SDK's inner ad
 * object out by reflection, convertToLinkAdBean reads that object's private fields into a builder,
 * and fillReport writes the built values back into the AdInfo. The collected LinkParams go to
 * WkFeedCdsTrafficBridge through dispatchList or dispatchItem. List methods pair each ad with the
 * AdInfo at the same index.
 */
package ad.report;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTClientBidding;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.elbebex.adsdk.config.DaThirdSdkReportConfig;
import com.elbebex.feed.WkFeedCdsTrafficBridge;

import admodel.AdInfo;
import admodel.AdRequest;
import app.bridge.LinkParams;
import config.AdConfigManager;
import logging.AdLog;
import util.ReflectUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CsjAdReporter {

    /**
     * Log tag for the per-type messages that extractAdObject writes.
     */
    public static String tag = "CsjSensitiveCatcher";

    /**
     * 通过反射获取底层ad对象，组装上报参数
     */
    public static <T extends TTClientBidding> LinkParams fillBidBean(T ttAdBase, String configKey, AdInfo adInfo,
                                                                     AdRequest adRequest, String adAdsType, String scene) {
        // extractAdObject yields null for unsupported types and for reflection failures, so
        // returning null here lets callers skip that ad. The adInfo argument is not read on this
        // path.
        Object adObj = extractAdObject(ttAdBase);
        if (adObj == null) {
            return null;
        }
        // configKey is used for the config key only when adRequest is null, and scene becomes the
        // posId.
        return convertToLinkAdBean(adObj, configKey, adRequest, adAdsType, scene).build();
    }

    /**
     * 组装上报参数，并回填到adInfo
     */
    public static <T extends TTClientBidding> LinkParams fillReportInfo(T ttAdBase, String configKey, AdInfo adInfo,
                                                                        AdRequest adRequest, String adAdsType, String scene) {
        // When extraction fails, linkParams is null and fillReport does nothing, so adInfo is left
        // untouched and null is returned.
        LinkParams linkParams = fillBidBean(ttAdBase, configKey, adInfo, adRequest, adAdsType, scene);
        fillReport(adInfo, linkParams);
        return linkParams;
    }

    /**
     * feed数据上报
     */
    public static void reportFeedStream(String configKey, List<AdInfo> adInfoList, AdRequest adRequest, List<TTFeedAd> ttFeedAdList, String adAdsType) {
        reportFeedStreamType(configKey, adInfoList, adRequest, ttFeedAdList, adAdsType, false);
    }

    /**
     * feed数据上报，hotsoon为true时类型为16
     */
    @SuppressLint("WrongConstant")
    public static void reportFeedStreamType(String configKey, List<AdInfo> adInfoList, AdRequest adRequest, List<TTFeedAd> ttFeedAdList, String adAdsType, boolean hotsoon) {
        // The check runs before any reflection, so a disabled key costs nothing more.
        if (!DaThirdSdkReportConfig.getInstance().isReportEnabled(configKey)) return;
        if (ttFeedAdList == null || ttFeedAdList.size() == 0) return;
        List<LinkParams> linkParams = new ArrayList<>();
        for (int i = 0; i < ttFeedAdList.size(); i++) {
            try {
                TTFeedAd feedAd = ttFeedAdList.get(i);
                // fillReportInfo gets empty configKey and adAdsType, and this method's adAdsType
                // fills the scene slot, where it becomes the posId. Because adRequest is non-null,
                // the config key comes from adRequest.getScene() and the scene comes from
                // adRequest.getRit().
                LinkParams linkParam = fillReportInfo(feedAd, "", adInfoList.get(i), adRequest, "", adAdsType);
                if (linkParam != null) linkParams.add(linkParam);
            } catch (Exception e) {
                // A failing ad is logged and skipped, and the rest still report. This includes
                // reflection errors and a missing AdInfo at index i.
                e.printStackTrace();
            }
        }
        // dispatchList runs even when every ad failed and the list is empty. adRequest must be
        // non-null here.
        WkFeedCdsTrafficBridge.getInstance().dispatchList(adRequest.getScene(), hotsoon ? 16 : 1, linkParams);
    }

    /**
     * 上报feed流
     */
    public static void reportFeedFlow(List<AdInfo> adInfos, AdRequest adRequest, List<TTFeedAd> ttFeedAds, String adAdsType) {
        reportFeedStream("feed", adInfos, adRequest, ttFeedAds, adAdsType);
    }

    /**
     * 上报模板广告列表
     */
    public static void reportGroupNative(List<AdInfo> adInfoList, AdRequest adRequest, List<TTNativeExpressAd> nativeExpressAdList, String adAdsType) {
        // The request's scene is used both as the enable-check key and as the dispatch key.
        String configKey = adRequest.getScene();
        if (!DaThirdSdkReportConfig.getInstance().isReportEnabled(configKey)) return;
        if (nativeExpressAdList == null || nativeExpressAdList.size() == 0) return;
        List<LinkParams> linkParams = new ArrayList<>();
        for (int i = 0; i < nativeExpressAdList.size(); i++) {
            try {
                TTNativeExpressAd nativeExpressAd = nativeExpressAdList.get(i);
                // adRequest is passed as null. convertToLinkAdBean therefore resolves the config
                // key from the empty configKey. It sets scene from the ad's own "rit" extra, or,
                // when that is empty, from adRequest.getRit(), which arrives as adAdsType.
                LinkParams linkParam = fillReportInfo(nativeExpressAd, "", adInfoList.get(i), null, adRequest.getRit(), adAdsType);
                if (linkParam != null) linkParams.add(linkParam);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        WkFeedCdsTrafficBridge.getInstance().dispatchList(configKey, 1, linkParams);
    }

    /**
     * 上报Popup插屏
     */
    public static void reportInterstitialFull(AdInfo adInfo, TTFullScreenVideoAd fullScreenVideoAd, AdRequest adRequest, String adAdsType) {
        // The enable check uses the fixed key "popup" whatever the request's scene is.
        if (!DaThirdSdkReportConfig.getInstance().isReportEnabled("popup")) return;
        // This call has no try, so reflection errors propagate to the caller, and a null linkParam
        // is passed on unchanged. adRequest must be non-null because getRit is called on it.
        LinkParams linkParam = fillReportInfo(fullScreenVideoAd, "", adInfo, adRequest, adRequest.getRit(), adAdsType);
        WkFeedCdsTrafficBridge.getInstance().dispatchItem("popup", 1, linkParam);
    }

    /**
     * 上报Native
     */
    public static void reportNative(String configKey, List<AdInfo> adInfoList, AdRequest adRequest, List<TTNativeAd> nativeAdList, String adAdsType) {
        if (!DaThirdSdkReportConfig.getInstance().isReportEnabled(configKey)) return;
        if (nativeAdList == null || nativeAdList.size() == 0) return;
        List<LinkParams> linkParams = new ArrayList<>();
        for (int i = 0; i < nativeAdList.size(); i++) {
            try {

                TTNativeAd nativeAd = nativeAdList.get(i);
                LinkParams linkParam = fillReportInfo(nativeAd, "", adInfoList.get(i), adRequest, "", adAdsType);
                if (linkParam != null) linkParams.add(linkParam);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        WkFeedCdsTrafficBridge.getInstance().dispatchList(adRequest.getScene(), 1, linkParams);
    }

    /**
     * 上报发现tab的原生广告
     */
    public static void reportDiscoverTabNative(List<AdInfo> adInfoList, AdRequest adRequest, List<TTNativeAd> nativeAdList, String adAdsType) {
        // Reports discovery-tab native ads under the fixed key "new_discover_tab". Dispatch still
        // uses adRequest.getScene().
        reportNative("new_discover_tab", adInfoList, adRequest, nativeAdList, adAdsType);
    }

    /**
     * 上报Popup插屏广告普通类型
     */
    public static void reportPopup(AdInfo adInfo, TTNativeExpressAd nativeExpressAd, AdRequest adRequest, String adAdsType) {
        reportPopupType(adInfo, nativeExpressAd, adRequest, adAdsType, false);
    }

    /**
     * 上报Popup插屏广告，hotsoon为true时类型为16
     */
    @SuppressLint("WrongConstant")
    public static void reportPopupType(AdInfo adInfo, TTNativeExpressAd nativeExpressAd, AdRequest adRequest, String adAdsType, boolean hotsoon) {
        // Same flow as reportInterstitialFull, under the key "popup". The dispatch type is 16 when
        // hotsoon is true, otherwise 1.
        if (!DaThirdSdkReportConfig.getInstance().isReportEnabled("popup")) return;
        LinkParams linkParam = fillReportInfo(nativeExpressAd, "", adInfo, adRequest, adRequest.getRit(), adAdsType);
        WkFeedCdsTrafficBridge.getInstance().dispatchItem("popup", hotsoon ? 16 : 1, linkParam);
    }

    /**
     * 上报激励视频广告
     */
    public static void reportRewardVideoAd(List<AdInfo> adInfoList, AdRequest adRequest, List<TTRewardVideoAd> rewardVideoAdList, String adAdsType) {
        // The fixed key "reward" is used both for the enable check and for dispatch.
        if (!DaThirdSdkReportConfig.getInstance().isReportEnabled("reward")) return;
        if (rewardVideoAdList == null || rewardVideoAdList.size() == 0) return;
        List<LinkParams> linkParams = new ArrayList<>();
        for (int i = 0; i < rewardVideoAdList.size(); i++) {
            TTRewardVideoAd rewardVideoAd = rewardVideoAdList.get(i);
            try {
                // Each ad is paired with the AdInfo at the same index. An exception skips only
                // that ad.
                LinkParams linkParam = fillReportInfo(rewardVideoAd, "", adInfoList.get(i), adRequest, "", adAdsType);
                if (linkParam != null) linkParams.add(linkParam);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        WkFeedCdsTrafficBridge.getInstance().dispatchList("reward", 1, linkParams);
    }

    /**
     * 上报启动页
     */
    public static void reportSplash(AdInfo adInfo, TTClientBidding splashAd, String adAdsType) {
        reportSplashVirtual(adInfo, splashAd, adAdsType, false);
    }

    /**
     * Reports a single splash ad under "splash", with dispatch type 16 when hotsoon is true and 1
     * otherwise. Any exception, including one from reflection, is caught and printed.
     */
    @SuppressLint("WrongConstant")
    public static void reportSplashVirtual(AdInfo adInfo, TTClientBidding splashAd, String adAdsType, boolean hotsoon) {
        if (!DaThirdSdkReportConfig.getInstance().isReportEnabled("splash")) return;
        try {
            // There is no AdRequest, so the config key resolves from "". The scene comes from the
            // ad's "rit" extra, or "" when that is missing, and adAdsType becomes the posId.
            LinkParams linkParam = fillReportInfo(splashAd, "", adInfo, null, "", adAdsType);
            WkFeedCdsTrafficBridge.getInstance().dispatchItem("splash", hotsoon ? 16 : 1, linkParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies LinkParams values into AdInfo, turning each null into "" first. For example, a
     * description of "Sale" with a null corporation, app name and ad id gives keywords "Sale,,,".
     * Both arguments must be non-null, or nothing is written.
     */
    public static void fillReport(AdInfo adInfo, LinkParams linkParams) {
        if (adInfo != null && linkParams != null) {
            String packageName = linkParams.getPackageName() == null ? "" : linkParams.getPackageName();
            String appName = linkParams.getAppName() == null ? "" : linkParams.getAppName();
            String corporation = linkParams.getCorporation() == null ? "" : linkParams.getCorporation();
            String description = linkParams.getDescription() == null ? "" : linkParams.getDescription();
            String adId = linkParams.getAdId() == null ? "" : linkParams.getAdId();
            String video = linkParams.getVideo() == null ? "" : linkParams.getVideo();
            String landingPage = linkParams.getLandingPage() == null ? "" : linkParams.getLandingPage();
            String logoUrl = linkParams.getLogo() == null ? "" : linkParams.getLogo();
            adInfo.setPackageName(packageName);
            adInfo.setAppName(appName);
            adInfo.setKeywords(description + "," + corporation + "," + appName + "," + adId);
            adInfo.setMaterial(video + "," + landingPage);

            // A non-empty landing page takes priority for the download URL. Otherwise the real
            // download URL, or "", is stored.
            if (linkParams.getLandingPage() == null || TextUtils.isEmpty(linkParams.getLandingPage())) {
                adInfo.setDownloadUrl(linkParams.getDownloadUrl() == null ? "" : linkParams.getDownloadUrl());
            } else {
                adInfo.setDownloadUrl(linkParams.getLandingPage() == null ? "" : linkParams.getLandingPage());
            }
            adInfo.setTitle(description);
            adInfo.setLogo(logoUrl);
            // landingUrl is always filled from the download URL, not from the landing page.
            adInfo.setLandingUrl(linkParams.getDownloadUrl() == null ? "" : linkParams.getDownloadUrl());
        }
    }

    /**
     * Reads the SDK ad object's private fields by name. Each group of reads sits in its own try,
     * so a failed read leaves only its own values null. Returns the unbuilt builder, so callers
     * can still change it.
     */
    public static LinkParams.LinkParamsBuilder convertToLinkAdBean(Object adObjNative, String configKey, AdRequest adRequest, String adAdsType, String scene) {

        String packageName = null;
        String adId = null;

        LinkParams.LinkParamsBuilder linkParam;
        String pageType = null, appName = null, developerName = null;

        // 反射读取SDK内部广告对象的字段
        try {
            // This field holds a JSON string. optString returns "" for missing keys, so empty
            // results are turned back to null and the builder gets null rather than "".
            String app_info = (String) ReflectUtils.getField(adObjNative, "bq");
            if (!TextUtils.isEmpty(app_info)) {
                JSONObject jsonObject = new JSONObject(app_info);
                appName = jsonObject.optString("app_name");
                if (TextUtils.isEmpty(appName)) {
                    appName = null;
                }
                packageName = jsonObject.optString("package_name");
                if (TextUtils.isEmpty(packageName)) {
                    packageName = null;
                }
                developerName = jsonObject.optString("developer_name");
                if (TextUtils.isEmpty(developerName)) {
                    developerName = null;
                }
            }
        } catch (Exception e) {
        }

        String title = null, description = null, logoUrl = null;
        try {
            title = (String) ReflectUtils.getField(adObjNative, "n");
            description = (String) ReflectUtils.getField(adObjNative, "p");
            pageType = (String) ReflectUtils.getField(adObjNative, "r");
            // The logo URL is field "a" of the object held in "e", and is read only when that
            // object exists.
            Object objE = ReflectUtils.getFieldValue(adObjNative, "e");
            if (objE != null) {
                logoUrl = (String) ReflectUtils.getFieldValue(objE, "a");
            }
        } catch (Exception e) {

        }

        String landingPage = null, downloadUrl = null;
        try {
            landingPage = (String) ReflectUtils.getFieldValue(adObjNative, "f");
        } catch (Exception e) {

        }
        // The download URL comes from the object in "t". If it is empty, it falls back to the same
        // field of the object in "v".
        try {
            Object objT = ReflectUtils.getFieldValue(adObjNative, "t");
            if (objT != null) {
                downloadUrl = (String) ReflectUtils.getFieldValue(objT, "a");
            }
            if (TextUtils.isEmpty(downloadUrl)) {
                Object objV = ReflectUtils.getFieldValue(adObjNative, "v");
                if (objV != null) {
                    downloadUrl = (String) ReflectUtils.getFieldValue(objV, "a");
                }
            }
        } catch (Exception e) {

        }
        String videoUrl = null, imageUrl = null;
        try {

            // Image and video URLs come from an object nested two levels down. Each level is
            // checked for null.
            Object objF = ReflectUtils.getField(adObjNative, "F");
            if (objF != null) {
                Object objFA = ReflectUtils.getField(objF, "a");
                if (objFA != null) {
                    imageUrl = (String) ReflectUtils.getFieldValue(objFA, "f");
                    videoUrl = (String) ReflectUtils.getFieldValue(objFA, "g");
                }
            }
        } catch (Exception e) {

        }
        try {
            // When this list has items, its first item's URL replaces any imageUrl read above. A
            // value that is not a list throws ClassCastException, which is caught.
            ArrayList<Object> list_j = (ArrayList<Object>) ReflectUtils.getField(adObjNative, "j");
            if (list_j != null && !list_j.isEmpty()) {
                imageUrl = (String) ReflectUtils.getFieldValue(list_j.get(0), "a");
            }
        } catch (Exception e) {
        }

        // rit starts as adAdsType and is replaced only by a non-empty "rit" from the extra JSON.
        // For example, {"rit":""} keeps adAdsType. A non-empty "ad_id" in the same JSON sets adId.
        String rit = adAdsType;
        String extra;
        try {
            extra = (String) ReflectUtils.getFieldValue(adObjNative, "y");
            if (!TextUtils.isEmpty(extra)) {
                JSONObject extraJson = new JSONObject(extra);

                String ad_id = extraJson.optString("ad_id");
                if (!TextUtils.isEmpty(ad_id)) {
                    adId = ad_id;
                }

                rit = extraJson.optString("rit");
                if (TextUtils.isEmpty(rit)) {
                    rit = adAdsType;
                }

            }
        } catch (Exception e) {
        }

        // Arrays.asList always gives a one-element list, so the size check always passes. images
        // becomes a one-item JSON array holding imageUrl, and the element is kept even when
        // imageUrl is null.
        List<String> images = Arrays.asList(imageUrl);
        String imagesJsonStr = "";
        if (images != null && images.size() > 0) {
            imagesJsonStr = new JSONArray(images).toString();
        }
        // The config key is the request's scene, or configKey when there is no request, mapped
        // through resolveScene. The scene is the request's rit, or else the rit derived above.
        // adType is always "2".
        linkParam = LinkParams.builder()
                .landingUrl(landingPage)
                .images(imagesJsonStr)
                .downloadUrl(downloadUrl)
                .title(title)
                .desc(description)
                .videoUrl(videoUrl)
                .appName(appName)
                .developerName(developerName)
                .logo(logoUrl)
                .adId(adId)
                .pageType(pageType)
                .packageName(packageName)
                .posId(scene)
                .configKey(AdConfigManager.getInstance().resolveScene(adRequest == null ? configKey : adRequest.getScene()))
                .adType(String.valueOf(2))
                .scene(adRequest != null ? adRequest.getRit() : rit);


        return linkParam;
    }

    /**
     * Picks the inner ad field according to the target's SDK interface. The first matching
     * instanceof branch wins, so CSJSplashAd is checked before TTSplashAd. Reflection errors are
     * logged and yield null rather than being rethrown.
     */
    public static Object extractAdObject(TTClientBidding target) {
        Object obj = null;
        try {

            if (target instanceof TTNativeAd) {
                AdLog.info(tag, "TT--NativeAd");
                obj = ReflectUtils.getField(target, "i");
            } else if (target instanceof TTFullScreenVideoAd) {
                AdLog.info(tag, "TT--FullScreenVideoAd");
                obj = ReflectUtils.getField(target, "b");
            } else if (target instanceof TTNativeExpressAd) {
                AdLog.info(tag, "TT--NativeExpressAd");

                obj = ReflectUtils.getField(target, "c");

            } else if (target instanceof CSJSplashAd) {
                AdLog.info(tag, "TT--CSJSplashAd");
                obj = ReflectUtils.getInheritedField(target, "b");
            } else if (target instanceof TTSplashAd) {
                AdLog.info(tag, "TT--TTSplashAd");
                obj = ReflectUtils.getInheritedField(target, "b");
            } else if (target instanceof TTRewardVideoAd) {
                AdLog.info(tag, "TT--RewardVideoAd");
                obj = ReflectUtils.getInheritedField(target, "b");
            } else {
                // Unsupported ad types are logged and leave obj null, so callers skip the ad.
                AdLog.error("不支持当前的广告类型");
            }
        } catch (Exception de) {
            AdLog.info(tag, "Exception2" + de.getMessage());
        }
        return obj;
    }
}
