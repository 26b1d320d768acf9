/*
 * Builds LinkParams reports from com.qq.e ad objects. It walks a chain of private fields to the
 * SDK's JSON ad data, maps that JSON with toLinkAdBean, and dispatches the results through
 * WkFeedCdsTrafficBridge with type 5. Each report method first checks DaThirdSdkReportConfig. When
 * toLinkAdBean receives an AdInfo, it also writes the same values into it.
 */
package ad.report;

import android.text.TextUtils;

import com.elbebex.adsdk.config.DaThirdSdkReportConfig;
import com.elbebex.feed.WkFeedCdsTrafficBridge;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;

import admodel.AdInfo;
import admodel.AdRequest;
import app.bridge.LinkParams;
import util.ReflectUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GdtAdReporter {

    /**
     * optString gives "" for missing keys. However, appName, packageName and downloadUrl stay null
     * when "ext" is empty, so with no ext the keywords read "Title,null,Acme". An invalid "ext"
     * string throws JSONException. Category is "others" when both package and app name are empty,
     * otherwise "dnld". posId takes configKey, and scene takes the request's rit, or tag when
     * there is no request.
     */
    public static LinkParams toLinkAdBean(JSONObject adInfoNative, AdInfo adInfo, AdRequest adRequest, String tag, String configKey) throws JSONException {
        String imgPath = adInfoNative.optString("img");
        String title = adInfoNative.optString("txt");
        String des = adInfoNative.optString("desc");
        String corporation = adInfoNative.optString("corporation_name");
        String logoUrl = adInfoNative.optString("corporate_logo");
        String videoUrl = adInfoNative.optString("video");
        String landingPage = adInfoNative.optString("landing_page");
        String adId = adInfoNative.optString("advertiser_id");
        //载入包信息
        String extString = adInfoNative.optString("ext");
        String appName = null, downloadUrl = null, packageName = null;

        if (!TextUtils.isEmpty(extString)) {
            JSONObject jsonObject = new JSONObject(extString);
            appName = jsonObject.optString("appname");
            packageName = jsonObject.optString("packagename");
            downloadUrl = jsonObject.optString("pkgurl");
        }
        // An empty landing page falls back to customized_invoke_url.
        if (TextUtils.isEmpty(landingPage)) {
            landingPage = adInfoNative.optString("customized_invoke_url");
        }

        if (adInfo != null) {
            adInfo.setPackageName(packageName);
            adInfo.setAppName(appName);
            adInfo.setKeywords(title + "," + appName + "," + corporation);
            adInfo.setMaterial(videoUrl + "," + landingPage);
            adInfo.setDownloadUrl(downloadUrl);
            adInfo.setLandingUrl(landingPage);
            adInfo.setTitle(title);
            adInfo.setVideo(videoUrl);
        }

        return LinkParams.builder()
                .landingUrl(landingPage)
                .downloadUrl(downloadUrl)
                .images(imgPath)
                .title(title)
                .desc(des)
                .videoUrl(videoUrl)
                .posId(configKey)
                .appName(appName)
                .logo(logoUrl)
                .developerName(corporation)
                .packageName(packageName)
                .adId(adId)
                .adType(String.valueOf(2))
                .category(TextUtils.isEmpty(packageName) && TextUtils.isEmpty(appName) ? "others" : "dnld")
                .scene(adRequest == null ? tag : adRequest.getRit())
                .build();
    }

    public static void reportInterstitial(AdInfo adInfo, UnifiedInterstitialAD unifiedInterstitialAD, AdRequest adRequest, String tag) {
        // adRequest must be non-null because its scene is read before the try.
        if (!DaThirdSdkReportConfig.getInstance().isReportEnabled(adRequest.getScene())) return;
        try {
            Object adNative;
            List<LinkParams> linkParams = new ArrayList<>();
            // 反射读取SDK内部保存的广告json数据
            if (TextUtils.equals(adRequest.getType(), "interstitial")) {

                adNative = ReflectUtils.wrap(unifiedInterstitialAD).field("a").field("c").field("d").field("A").field("j").field("d").field("K").get();
            } else {
                adNative = ReflectUtils.wrap(unifiedInterstitialAD).field("a").field("c").field("c").field("f").field("k").get();
            }
            // tag becomes the posId. Because the tag argument here is "", the scene comes from
            // adRequest.getRit().
            linkParams.add(toLinkAdBean((JSONObject) adNative, adInfo, adRequest, "", tag));
            WkFeedCdsTrafficBridge.getInstance().dispatchList(adRequest.getScene(), 5, linkParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The enable check and the dispatch are keyed by posId. scene is passed as toLinkAdBean's
     * configKey, so it ends up as each report's posId.
     */
    public static void reportRewardVideo(List<AdInfo> adInfoList, AdRequest adRequest, List<RewardVideoAD> rewardVideoADList, String scene, String posId) {
        if (!DaThirdSdkReportConfig.getInstance().isReportEnabled(posId)) return;
        if (rewardVideoADList == null || rewardVideoADList.size() == 0) return;
        Object adNative;
        List<LinkParams> linkParams = new ArrayList<>();
        for (int i = 0; i < rewardVideoADList.size(); i++) {
            try {
                RewardVideoAD rewardVideoAD = rewardVideoADList.get(i);
                adNative = ReflectUtils.wrap(rewardVideoAD).field("a").field("c").field("o").field("K").get();
                linkParams.add(toLinkAdBean((JSONObject) adNative, adInfoList.get(i), adRequest, "", scene));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        WkFeedCdsTrafficBridge.getInstance().dispatchList(posId, 5, linkParams);
    }


    public static void reportSplash(AdInfo adInfo, SplashAD splashAD, String scene) {
        if (!DaThirdSdkReportConfig.getInstance().isReportEnabled("splash")) return;
        // A null splash returns early, before any reflection.
        if (splashAD == null) return;
        List<LinkParams> linkParams = new ArrayList<>();
        Object adNative;
        try {

            adNative = ReflectUtils.wrap(splashAD).field("a").field("c").field("c").field("y").field("K").get();
            // adInfo is passed as null so toLinkAdBean leaves it alone, and the lines below fill
            // it instead. adInfo must be non-null because getRit runs here. Its landingUrl takes
            // the landing page, and its downloadUrl takes the download URL.
            LinkParams linkParam = toLinkAdBean((JSONObject) adNative, null, null, adInfo.getRit(), scene);
            linkParams.add(linkParam);
            adInfo.setLandingUrl(linkParam.getLandingPage());
            // The app name serves as both keywords and title, and the landing URL takes the
            // landing page, unlike the mapping in toLinkAdBean.
            adInfo.setKeywords(linkParam.getAppName());
            adInfo.setPackageName(linkParam.getPackageName());
            adInfo.setTitle(linkParam.getAppName());
            adInfo.setLogo(linkParam.getLogo());
            adInfo.setDownloadUrl(linkParam.getDownloadUrl());
            WkFeedCdsTrafficBridge.getInstance().dispatchList("splash", 5, linkParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void reportNativeAds(String configKey, List<AdInfo> adInfoList, AdRequest adRequest, List<NativeUnifiedADData> nativeUnifiedADDataList, String scene) {
        if (!DaThirdSdkReportConfig.getInstance().isReportEnabled(configKey)) return;
        if (nativeUnifiedADDataList == null || nativeUnifiedADDataList.size() == 0) return;
        // A single try wraps the whole loop, so one failing ad aborts the batch and nothing is
        // dispatched.
        try {
            Object adNative;
            List<LinkParams> linkParams = new ArrayList<>();
            for (int i = 0; i < nativeUnifiedADDataList.size(); i++) {
                NativeUnifiedADData nativeUnifiedADData = nativeUnifiedADDataList.get(i);
                adNative = ReflectUtils.wrap(nativeUnifiedADData).field("a").field("e").field("K").get();
                LinkParams linkParam = toLinkAdBean((JSONObject) adNative, adInfoList.get(i), adRequest, "", scene);
                linkParams.add(linkParam);
            }
            // The enable check used configKey, but dispatch uses the request's scene. adRequest
            // must therefore be non-null.
            WkFeedCdsTrafficBridge.getInstance().dispatchList(adRequest.getScene(), 5, linkParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportFeedNativeAds(List<AdInfo> adInfoList, AdRequest adRequest, List<NativeUnifiedADData> nativeUnifiedADDataList, String scene) {
        // Reports native feed ads under the fixed enable-check key "feed".
        reportNativeAds("feed", adInfoList, adRequest, nativeUnifiedADDataList, scene);
    }
}
