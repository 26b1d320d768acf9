/*
 * Builds analytics events for third-party ad activity (requests, parse results, loads, shows,
 * clicks, downloads, rewards and splash outcomes) as key/value maps and hands each to sendEvent,
 * which ends in Analytics.onEvent. Most builders fill ad or request fields, then putCommonParams
 * adds network type, taichi, owner and the from scene. sendEvent first lets addSceneParam rewrite
 * scene fields for raw scenes. For outer-SDK scenes it then renames the event and wraps the whole
 * payload as an ext string. Several per-ad events are sent at most once, guarded by flags stored
 * on the AdDisplayInfo, and many builders catch and print their own exceptions so a reporting
 * failure stays inside this class.
 */
package app.adreport;

import util.JsonUtil;

import android.text.TextUtils;

import admodel.AdRequest;

import admodel.AdInfo;

import adcore.AdDisplayInfo;

import com.bririnor.splash.AdSplashData;

import java.util.HashMap;
import java.util.Map;

import adconfig.AdConfigManager;

import common.FeatureSwitch;

import common.NetworkConnect;

import org.json.JSONArray;
import org.json.JSONObject;

import logging.Logger;

import core.Analytics;

import sdklog.SdkLog;

public class AdReporter {

    /**
     * The scene string is passed to the scene helper for channel, outer origin, report scene and
     * owner, and as from to putCommonParams, which writes owner again from the same scene.
     */
    public static void reportAllNoLoad(String scene, int noLoadCode) {
        try {
            HashMap<String, Object> reportInfo = new HashMap<>();
            reportInfo.put("code", noLoadCode);
            reportInfo.put(
                    "channelId", AdConfigManager.getSceneHelper().getChannelId(scene));
            reportInfo.put("from_outer", AdConfigManager.getSceneHelper().getFromOuter(scene));
            reportInfo.put("scene", AdConfigManager.getSceneHelper().getReportScene(scene));
            reportInfo.put("owner", AdConfigManager.getSceneHelper().getOwner(scene));
            putCommonParams(reportInfo, scene);
            sendEvent("da_thirdsdk_allnoload", reportInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When adInfo is null only the code and the scene-derived fields are sent, so the event still
     * goes out without any ad identifiers.
     */
    public static void reportNoLoad(AdInfo adInfo, String scene, int noLoadCode) {
        try {
            HashMap<String, Object> reportInfo = new HashMap<>();
            if (adInfo != null) {
                reportInfo.put("cnewsId", adInfo.getNewsId());
                reportInfo.put("cpm", adInfo.getCpm());
                reportInfo.put("crequestId", adInfo.getRequestId());
                reportInfo.put("originalRequestId", adInfo.getOriginalRequestId());
                reportInfo.put("addi", adInfo.getAddi());
                reportInfo.put("sdkType", adInfo.getSdkType());
                reportInfo.put("adlevel", adInfo.getAdLevel());
                reportInfo.put("adchanged", adInfo.getAdChanged());
                reportInfo.put("template", adInfo.getTemplate());
            }
            reportInfo.put("code", noLoadCode);
            reportInfo.put("scene", AdConfigManager.getSceneHelper().getReportScene(scene));
            reportInfo.put("channelId", AdConfigManager.getSceneHelper().getChannelId(scene));
            reportInfo.put("from_outer", AdConfigManager.getSceneHelper().getFromOuter(scene));
            putCommonParams(reportInfo, scene);
            sendEvent("da_thirdsdk_noload", reportInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * show_time is elapsed milliseconds since startShowTime, e.g. a start taken 1500 ms before
     * this call gives 1500; startShowTime must be a System.currentTimeMillis reading for the
     * difference to mean anything.
     */
    public static void reportLoadingShow(
            String scene, long startShowTime, String result) {
        try {
            HashMap<String, Object> reportInfo = new HashMap<>();
            long time = System.currentTimeMillis() - startShowTime;
            reportInfo.put("show_time", time);
            reportInfo.put("show_result", result);
            reportInfo.put("channelId", AdConfigManager.getSceneHelper().getChannelId(scene));
            putCommonParams(reportInfo, scene);
            sendEvent("da_thirdsdk_loading_show", reportInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportPlay(AdDisplayInfo ad) {
        reportAdEventSimple("da_thirdsdk_play", ad);
    }

    public static void reportPlayFinish(AdDisplayInfo ad) {
        reportAdEventSimple("da_thirdsdk_play_finish", ad);
    }

    /**
     * Builds the payload from the request alone, with no putCommonParams, so there is no from key
     * and sendEvent skips its raw-scene and outer-SDK steps. The request id also fills crequestId
     * and originalRequestId. This method has no try block, so request must not be null.
     */
    public static void reportPlayErrorWithRequest(AdRequest request) {
        HashMap<String, Object> reportInfo = new HashMap<>();
        reportInfo.put("requestId", request.getRequestId());
        reportInfo.put("addi", request.getAddi());
        reportInfo.put("sdkType", request.getSdkType());
        reportInfo.put("crequestId", request.getRequestId());
        reportInfo.put("originalRequestId", request.getRequestId());
        reportInfo.put("cpm", request.getCpm());
        reportInfo.put("adlevel", request.getAdLevel());
        sendEvent("da_thirdsdk_play_error", reportInfo);
    }

    public static void reportPlayErrorEvent(AdDisplayInfo ad) {
        reportAdEventSimple("da_thirdsdk_play_error", ad);
    }

    /**
     * Only from and requestId are sent; because from holds the scene, addSceneParam in sendEvent
     * may still copy it into scene for raw scenes.
     */
    public static void reportPopReqBegin(String scene, String popId) {
        HashMap<String, Object> reportInfo = new HashMap<>();
        reportInfo.put("from", scene);
        reportInfo.put("requestId", popId);
        sendEvent("da_thirdsdk_pop_req_begin", reportInfo);
    }

    /**
     * Sends the map straight to Analytics.onRawEvent as a JSON string, bypassing sendEvent, so no
     * scene rewrite, outer-SDK renaming or reward-connect fields are applied.
     */
    public static void onExtEvent(String eventID, Map<String, Object> reportInfo) {
        JSONObject jsonObject = new JSONObject(reportInfo);
        Analytics.onRawEvent(eventID, jsonObject.toString());
    }

    public static void reportPopGetConfig(String scene, String popId, boolean isSuc) {
        HashMap<String, Object> reportInfo = new HashMap<>();
        reportInfo.put("from", scene);
        reportInfo.put("requestId", popId);
        // issuccess is sent as the string "1" or "0", not as a boolean.
        reportInfo.put("issuccess", isSuc ? "1" : "0");
        sendEvent("da_thirdsdk_pop_get_config", reportInfo);
    }

    /**
     * cacheSize, when non-null, must hold at least two entries: index 0 is reported as the valid
     * count and index 1 as the invalid count, while null reports both as 0.
     */
    public static void reportRequest(
            AdRequest request, String crequestId, String originalRequestId, int[] cacheSize) {
        try {
            HashMap<String, Object> reportInfo = new HashMap<>();
            reportInfo.put("originalRequestId", originalRequestId);
            reportInfo.put("crequestId", crequestId);
            reportInfo.put("addi", request.getAddi());
            reportInfo.put("sdkType", request.getSdkType());
            reportInfo.put("adlevel", request.getAdLevel());
            reportInfo.put(
                    "validCacheSize",
                    cacheSize == null ? 0 : cacheSize[0]);
            reportInfo.put(
                    "unvalidCacheSize",
                    cacheSize == null ? 0 : cacheSize[1]);
            reportInfo.put("scene", AdConfigManager.getSceneHelper().getReportScene(request.getScene()));
            reportInfo.put("owner", AdConfigManager.getSceneHelper().getOwner(request.getScene()));
            reportInfo.put("bidtype", request.getBidType());
            reportInfo.put(
                    "channelId", AdConfigManager.getSceneHelper().getChannelId(request.getScene()));
            reportInfo.put("from_outer", AdConfigManager.getSceneHelper().getFromOuter(request.getScene()));

            // pageNo is added only for scenes the helper marks as forced, and then always as the
            // string "1"; the same rule recurs in the parse, show and froze builders.
            if (AdConfigManager.getSceneHelper().isPageNoForced(request.getScene())) {
                reportInfo.put("pageNo", "1");
            }

            putCommonParams(reportInfo, request.getScene());
            sendEvent("da_thirdsdk_req", reportInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The ids come from the caller rather than the request, msg and code pass through unchanged,
     * and timecost runs from the request's start time to the moment parsing failed.
     */
    public static void reportNoParse(
            AdRequest request, String crequestId, String originalRequestId, String msg, String code) {
        try {
            HashMap<String, Object> reportInfo = new HashMap<>();
            reportInfo.put("crequestId", crequestId);
            reportInfo.put("originalRequestId", originalRequestId);
            reportInfo.put("addi", request.getAddi());
            reportInfo.put("sdkType", request.getSdkType());
            reportInfo.put("adlevel", request.getAdLevel());
            reportInfo.put("scene", AdConfigManager.getSceneHelper().getReportScene(request.getScene()));
            reportInfo.put("bidtype", request.getBidType());
            reportInfo.put("owner", AdConfigManager.getSceneHelper().getOwner(request.getScene()));
            reportInfo.put("msg", msg);
            reportInfo.put("code", code);
            reportInfo.put(
                    "channelId", AdConfigManager.getSceneHelper().getChannelId(request.getScene()));
            reportInfo.put("from_outer", AdConfigManager.getSceneHelper().getFromOuter(request.getScene()));

            if (AdConfigManager.getSceneHelper().isPageNoForced(request.getScene())) {
                reportInfo.put("pageNo", "1");
            }
            reportInfo.put("timecost", System.currentTimeMillis() - request.getStartTime());
            putCommonParams(reportInfo, request.getScene());
            sendEvent("da_thirdsdk_noparse", reportInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * adInfo must be non-null; a null ad throws inside the try, the exception is only printed, and
     * no event is sent.
     */
    public static void reportParse(AdInfo adInfo) {
        try {
            HashMap<String, Object> reportInfo = new HashMap<>();

            reportInfo.put("originalRequestId", adInfo.getOriginalRequestId());
            reportInfo.put("cnewsId", adInfo.getNewsId());
            reportInfo.put("crequestId", adInfo.getRequestId());
            reportInfo.put("scene", AdConfigManager.getSceneHelper().getReportScene(adInfo.getScene()));
            reportInfo.put("owner", AdConfigManager.getSceneHelper().getOwner(adInfo.getScene()));
            reportInfo.put("cpm", adInfo.getCpm());
            reportInfo.put("addi", adInfo.getAddi());
            reportInfo.put("sdkType", adInfo.getSdkType()); // add sdkType
            reportInfo.put("adlevel", adInfo.getAdLevel());
            reportInfo.put("template", adInfo.getTemplate());
            reportInfo.put("title", adInfo.getTitle());
            reportInfo.put("bidtype", adInfo.getBidType());
            // A null or empty URL list leaves the url key out entirely; otherwise the list is sent
            // as a JSON array string.
            if (adInfo.getUrls() != null && adInfo.getUrls().size() > 0) {
                reportInfo.put("url", new JSONArray(adInfo.getUrls()).toString());
            }
            reportInfo.put("channelId", AdConfigManager.getSceneHelper().getChannelId(adInfo.getScene()));
            reportInfo.put("from_outer", AdConfigManager.getSceneHelper().getFromOuter(adInfo.getScene()));

            if (AdConfigManager.getSceneHelper().isPageNoForced(adInfo.getScene())) {
                reportInfo.put("pageNo", "1");
            }
            reportInfo.put("materialtype", adInfo.getMaterialType());
            // timecost is milliseconds from the ad's start time to now, e.g. a start 800 ms
            // earlier gives 800.
            reportInfo.put("timecost", System.currentTimeMillis() - adInfo.getStartTime());
            putCommonParams(reportInfo, adInfo.getScene());
            sendEvent("da_thirdsdk_parse", reportInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //解析和展示合并的话，走此方法
    public static void reportParseAndShow(final AdInfo adInfo, boolean isTimeOut) {
        // The parse event is always sent first; the splash event follows only when the scene is
        // exactly "splash".
        reportParse(adInfo);
        // scrn_adget 是开屏广告独有
        if (TextUtils.equals("splash", adInfo.getScene())) {
            reportSplashAdShow(adInfo, isTimeOut);
        }
    }


    /**
     * Carries the same fields as reportParse but puts the raw scene instead of the helper's report
     * scene, adds isTimeOut as 1 or 0, and always records result as success.
     */
    public static void reportSplashAdShow(final AdInfo adInfo, boolean isTimeOut) {
        try {
            HashMap<String, Object> reportInfo = new HashMap<>();

            reportInfo.put("originalRequestId", adInfo.getOriginalRequestId());
            reportInfo.put("cnewsId", adInfo.getNewsId());
            reportInfo.put("crequestId", adInfo.getRequestId());
            reportInfo.put("scene", adInfo.getScene());
            reportInfo.put("owner", AdConfigManager.getSceneHelper().getOwner(adInfo.getScene()));
            reportInfo.put("cpm", adInfo.getCpm());
            reportInfo.put("addi", adInfo.getAddi());
            reportInfo.put("sdkType", adInfo.getSdkType());
            reportInfo.put("adlevel", adInfo.getAdLevel());
            reportInfo.put("template", adInfo.getTemplate());
            reportInfo.put("title", adInfo.getTitle());
            reportInfo.put("bidtype", adInfo.getBidType());
            if (adInfo.getUrls() != null && adInfo.getUrls().size() > 0) {
                reportInfo.put("url", new JSONArray(adInfo.getUrls()).toString());
            }
            reportInfo.put("channelId", AdConfigManager.getSceneHelper().getChannelId(adInfo.getScene()));
            reportInfo.put("from_outer", AdConfigManager.getSceneHelper().getFromOuter(adInfo.getScene()));
            if (AdConfigManager.getSceneHelper().isPageNoForced(adInfo.getScene())) {
                reportInfo.put("pageNo", "1");
            }
            reportInfo.put("materialtype", adInfo.getMaterialType());
            reportInfo.put("isTimeOut", isTimeOut ? 1 : 0);
            reportInfo.put("result", "success");
            putCommonParams(reportInfo, adInfo.getScene());
            sendEvent("scrn_adget", reportInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 按未展示原因映射 unShowCode，仅开屏广告上报
    public static void reportSplashUnShow(AdDisplayInfo ad, String reason, boolean shown) {
        if (ad == null) {
            return;
        }
        // This is an exact match on "splash"; any other scene, including null, returns without
        // sending.
        if (!"splash".equals(ad.getScene())) {
            return;
        }
        HashMap<String, Object> reportInfo = new HashMap<>();
        // Traced: reason "timeout" gives 24, "ad_blocked" gives 31, "had_callback" gives 21 if the
        // ad was shown and 26 if not, and "bidding_fail" also gives 26. A null or unlisted reason
        // keeps 0.
        int unShowCode = 0;
        if (TextUtils.equals(reason, "ad_blocked")) {
            unShowCode = 31;
        } else if (TextUtils.equals(reason, "bidding_fail")) {
            unShowCode = 26;
        } else if (TextUtils.equals(reason, "timeout")) {
            unShowCode = 24;
        } else if (TextUtils.equals(reason, "had_callback")) {
            unShowCode = shown ? 21 : 26;
        }
        reportInfo.put("unShowCode", unShowCode);
        // unShowCode goes in as inputInfo, so it is merged last and would override any same-named
        // field built from the ad.
        reportAdEventFull("scrn_ad_unshow", ad, reportInfo);
    }


    public static void reportShow(AdDisplayInfo ad) {
        try {
            // The show flag makes this one-shot per ad: a second call for the same AdDisplayInfo
            // returns here without sending.
            if (ad == null || ad.isShowReported()) {
                return;
            }


            HashMap<String, Object> reportInfo = new HashMap<>();
            // timecost reaches the payload through inputInfo; reportAdEventFull sets no timecost
            // of its own, so nothing is overridden.
            reportInfo.put("timecost", System.currentTimeMillis() - ad.getStartTime());
            reportAdEventFull("da_thirdsdk_show", ad, reportInfo);
            // The flag is set only after reportAdEventFull returns. That method catches its own
            // exceptions, so the ad is marked even if building the event threw.
            ad.setShowReported(true);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Uses the same one-shot pattern as reportShow but with its own flag, so show and showcallback
     * are each sent at most once per ad, independently of each other.
     */
    public static void reportShowCallback(AdDisplayInfo ad) {
        try {
            if (ad == null || ad.isShowCallbackReported()) {
                return;
            }
            HashMap<String, Object> reportInfo = new HashMap<>();
            reportInfo.put("timecost", System.currentTimeMillis() - ad.getStartTime());
            reportAdEventFull("da_thirdsdk_showcallback", ad, reportInfo);
            ad.setShowCallbackReported(true);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void reportClick(AdDisplayInfo ad) {
        if (ad == null) {
            return;
        }
        // Scenes for which the outer helper suppresses reporting get no click event; reportLoad
        // applies the same check before sending its timecost.
        if (AdConfigManager.getOuterHelper().isReportSuppressed(ad.getScene())) {
            return;
        }
        reportAdEventSimple("da_thirdsdk_click", ad);
    }

    public static void reportLoad(AdDisplayInfo ad) {
        try {
            if (ad == null) {
                return;
            }
            if (AdConfigManager.getOuterHelper().isReportSuppressed(ad.getScene())) {
                return;
            }
            HashMap<String, Object> reportInfo = new HashMap<>();
            reportInfo.put("timecost", System.currentTimeMillis() - ad.getStartTime());
            reportAdEventFull("da_thirdsdk_load", ad, reportInfo);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Install is reported at most once per ad; the flag is set after the event is handed off.
     */
    public static void reportInstalled(AdDisplayInfo ad) {
        if (ad == null || ad.isInstallReported()) {
            return;
        }
        reportAdEventSimple("da_thirdsdk_dl_installed", ad);
        ad.setInstallReported(true);
    }

    public static void markAndReportDislike(AdDisplayInfo ad) {
        // The ad is dereferenced here before any null check, so ad must not be null, even though
        // reportDislikeClick itself returns quietly on null.
        ad.setDislikeMarked(true);
        reportDislikeClick(ad);
    }

    /**
     * Sent at most once per ad. reportAdEventFull adds close_type for this event, "2" for a direct
     * close and "1" otherwise, and adds turnTime when shouldReportTurnTime allows it.
     */
    public static void reportDislikeClick(AdDisplayInfo ad) {
        if (ad == null || ad.isDislikeReported()) {
            return;
        }
        reportAdEventSimple("da_thirdsdk_btnclick_dislike", ad);
        ad.setDislikeReported(true);
    }

    public static void reportPopAddDestroy(AdInfo ad) {
        // Takes the AdInfo path, which carries no act, pvid or materialtype, and whose taichi
        // comes only from putCommonParams.
        reportAdEvent("da_thirdsdk_pop_addestroy", ad);
    }

    public static void reportAdClose(AdDisplayInfo ad) {
        reportAdEventSimple("da_thirdsdk_adclose", ad);
    }

    public static void reportRewardGiveUp(AdDisplayInfo ad) {
        reportAdEventSimple("da_thirdsdk_rewardgiveup", ad);
    }

    public static void reportRewardSuccess(AdDisplayInfo ad) {
        reportAdEventSimple("da_thirdsdk_rewardsuc", ad);
    }

    /**
     * The scene and taichi are sent as given; with no from key, sendEvent applies none of its
     * scene-dependent steps.
     */
    public static void reportStrategyError(String scene, String taic) {
        HashMap<String, Object> reportInfo = new HashMap<>();
        reportInfo.put("scene", scene);
        reportInfo.put("taichi", taic);
        sendEvent("sdkad_strategyerror", reportInfo);
    }

    /**
     * Only from is sent, so any scene rewrite in sendEvent depends solely on that value.
     */
    public static void reportInto(String from) {
        try {
            HashMap<String, Object> reportParams = new HashMap<>();
            reportParams.put("from", from);
            sendEvent("da_thirdsdk_into", reportParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportDownloadStarted(AdDisplayInfo ad) {
        reportAdEventSimple("da_thirdsdk_dl_started", ad);
    }

    public static void reportDownloadContinue(AdDisplayInfo ad) {
        reportAdEventSimple("da_thirdsdk_dl_continue", ad);
    }

    public static void reportDownloadPause(AdDisplayInfo ad) {
        reportAdEventSimple("da_thirdsdk_dl_pause", ad);
    }

    public static void reportDownloadFinished(AdDisplayInfo ad) {
        reportAdEventSimple("da_thirdsdk_dl_finished", ad);
    }

    public static void reportWhySeeClick(AdInfo ad) {
        reportAdEvent("da_thirdsdk_btnclick_whysee", ad);
    }

    public static void reportCloseBtnClick(AdInfo ad) {
        reportAdEvent("da_thirdsdk_btnclick_close", ad);
    }

    /**
     * The scene argument is sent as requestId, the request's own id fills crequestId and
     * originalRequestId, and the request's scene goes in from without putCommonParams.
     */
    public static void reportAddiThaw(AdRequest request, String scene) {
        HashMap<String, Object> reportInfo = new HashMap<>();
        reportInfo.put("requestId", scene);
        reportInfo.put("addi", request.getAddi());
        reportInfo.put("sdkType", request.getSdkType());
        reportInfo.put("crequestId", request.getRequestId());
        reportInfo.put("originalRequestId", request.getRequestId());
        reportInfo.put("cpm", request.getCpm());
        reportInfo.put("adlevel", request.getAdLevel());
        reportInfo.put("from", request.getScene());
        sendEvent("da_thirdsdk_addithaw", reportInfo);
    }

    /**
     * No scene key is set here, so one appears only if addSceneParam copies from into it for a raw
     * scene.
     */
    public static void reportAddiFroze(
            AdRequest request, String crequestId, String originalRequestId) {
        try {
            HashMap<String, Object> reportInfo = new HashMap<>();

            reportInfo.put("originalRequestId", originalRequestId);
            reportInfo.put("crequestId", crequestId);

            reportInfo.put("addi", request.getAddi());
            reportInfo.put("sdkType", request.getSdkType());
            reportInfo.put("adlevel", request.getAdLevel());
            reportInfo.put("channelId", AdConfigManager.getSceneHelper().getChannelId(request.getScene()));
            reportInfo.put("from_outer", AdConfigManager.getSceneHelper().getFromOuter(request.getScene()));

            if (AdConfigManager.getSceneHelper().isPageNoForced(request.getScene())) {
                reportInfo.put("pageNo", "1");
            }
            putCommonParams(reportInfo, request.getScene());
            sendEvent("da_thirdsdk_addifroze", reportInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mutates and returns the same map; a null or empty map is returned untouched. Only when from
     * is a String the helper treats as a raw scene is scene replaced by from, with resnum "1" for
     * parse, "0" for noparse, and no resnum for other events. E.g. a raw-scene parse event ends
     * with scene equal to its from value and resnum "1".
     */
    public static Map<String, Object> addSceneParam(String eventID, Map<String, Object> reportInfo) {
        if ((reportInfo != null) && !reportInfo.isEmpty()) {
            final Object from = reportInfo.get("from");
            if ((from instanceof String) && AdConfigManager.getSceneHelper().isRawScene((String) from)) {
                if ("da_thirdsdk_parse".equals(eventID)) {
                    reportInfo.put("resnum", "1");
                } else if ("da_thirdsdk_noparse".equals(eventID)) {
                    reportInfo.put("resnum", "0");
                }

                reportInfo.put("scene", from);
            }
        }
        return reportInfo;
    }

    /**
     * The map must be non-null and mutable, since addSceneParam writes into it and from is read
     * from it. Scene rewriting happens before the map is copied into JSON. The outer-SDK wrap runs
     * before the reward-connect step, which therefore sees the renamed event id and adds its
     * fields beside ext rather than inside it.
     */
    public static void sendEvent(String eventID, Map<String, Object> reportInfo) {
        addSceneParam(eventID, reportInfo);
        JSONObject jsonObject = new JSONObject(reportInfo);
        Object fromObject = reportInfo.get("from");

        // 对于广告接入方SDK，需要替换EventId
        if ((fromObject instanceof String) && AdConfigManager.getOuterHelper().isOuterSdk(((String) fromObject))) {
            // A throw at any step skips the rest of this block, and the event is sent with
            // whatever was already done, e.g. source added but the event id unchanged.
            try {
                AdLog.log("outersdk mapping source = " + AdConfigManager.getOuterHelper().getSource());
                jsonObject.put("source", AdConfigManager.getOuterHelper().getSource());
                eventID = AdConfigManager.getOuterHelper().mapEventId(eventID);

                // The whole payload, source included, is serialised and becomes the single ext
                // string of a fresh object, so outer-SDK events carry one key instead of the
                // individual fields.
                String extValue = jsonObject.toString();
                jsonObject = new JSONObject();
                try {
                    jsonObject.put("ext", extValue);
                } catch (Exception ignore) {

                }
            } catch (Exception ignore) {

            }
        }

        try {
            // checkConnection runs before the fields are added; any exception here is swallowed so
            // the event is still sent.
            if (isRewardConnecting(eventID, fromObject)) {
                NetworkConnect.checkConnection();
                jsonObject.put("connect_style", 0);
                if (TextUtils.equals("da_thirdsdk_rewardsuc", eventID)) {
                    jsonObject.put("reward_from", "thirdsdk");
                }
            }
        } catch (Exception ignore) {

        }

        if (SdkLog.isEnabled()) {
            SdkLog.logScene((String) fromObject, "outersdk eventId=" + eventID + ", reportInfo=" + jsonObject);
        }
        Analytics.onEvent(eventID, jsonObject);
    }

    public static void reportAdEvent(String eventID, AdInfo ad) {
        reportAdEventWithExtras(eventID, ad, null);
    }

    /**
     * Extras are copied first and the ad fields are written over them, so an extra sharing a key
     * with an ad field is lost; reportAdEventFull does the reverse. ad must be non-null, or the
     * exception is printed and no event is sent.
     */
    public static void reportAdEventWithExtras(String eventID, AdInfo ad, Map<String, Object> extra) {
        try {
            HashMap<String, Object> reportInfo;
            if (extra != null) {
                reportInfo = new HashMap<>(extra);
            } else {
                reportInfo = new HashMap<>();
            }
            reportInfo.put("requestId", ad.getRequestId());
            reportInfo.put("pos", ad.getPos());
            reportInfo.put("addi", ad.getAddi());
            reportInfo.put("sdkType", ad.getSdkType()); // add sdkType
            reportInfo.put("crequestId", ad.getRequestId());
            reportInfo.put("originalRequestId", ad.getOriginalRequestId());
            reportInfo.put("cpm", ad.getCpm());
            reportInfo.put("template", ad.getTemplate());
            reportInfo.put("cnewsId", ad.getNewsId());
            reportInfo.put("adlevel", ad.getAdLevel());

            reportInfo.put("adchanged", ad.getAdChanged());

            // ext is added for every show event here, without the outer-SDK check that
            // reportAdEventFull applies.
            if (TextUtils.equals("da_thirdsdk_show", eventID)) {
                HashMap<String, String> map = new HashMap<>();
                map.put("isDnld", ad.isDownload() ? "1" : "0");
                map.put("respbtnwd", ad.getRespButtonWord());
                map.put("showbtnwd", ad.getShowButtonWord());

                reportInfo.put("ext", JsonUtil.toJson(map));
            }
            // putCommonParams runs before channelId, scene and owner are written, so those later
            // puts decide the final values; owner is computed by both from the same scene.
            putCommonParams(reportInfo, ad.getScene());
            reportInfo.put(
                    "channelId", AdConfigManager.getSceneHelper().getChannelId(ad.getScene()));
            reportInfo.put(
                    "scene", AdConfigManager.getSceneHelper().getReportScene(ad.getScene()));
            reportInfo.put(
                    "owner", AdConfigManager.getSceneHelper().getOwner(ad.getScene()));

            // Coordinates go out only when both are nonzero; a click at x 0 and y 120 sends
            // neither.
            if (ad.getClickX() != 0 && ad.getClickY() != 0) {
                reportInfo.put("xcoordinate", ad.getClickX());
                reportInfo.put("ycoordinate", ad.getClickY());
            }

            sendEvent(eventID, reportInfo);
            Logger.debug("reportAd eventId: " + eventID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportAdEventSimple(String eventID, AdDisplayInfo ad) {
        reportAdEventFull(eventID, ad, null);
    }

    /**
     * Fields are added in a fixed order and later writes win. putCommonParams' taichi is replaced
     * by the ad's own taichi, and inputInfo is merged last so a caller's keys override anything
     * built here. priv_ext goes with click, showcallback and show; bidtype goes with those three
     * plus load.
     */
    public static void reportAdEventFull(String eventID, AdDisplayInfo ad, HashMap<String, Object> inputInfo) {
        try {
            HashMap<String, Object> reportInfo = new HashMap<>();
            reportInfo.put("requestId", ad.getRequestId());
            reportInfo.put("pos", ad.getPos());
            reportInfo.put("addi", ad.getAddi());
            reportInfo.put("sdkType", ad.getSdkType()); // add sdkType
            reportInfo.put("crequestId", ad.getRequestId());
            reportInfo.put("originalRequestId", ad.getOriginalRequestId());
            reportInfo.put("cpm", ad.getCpm());
            reportInfo.put("template", ad.getTemplate());
            reportInfo.put("cnewsId", ad.getNewsId());
            reportInfo.put("adlevel", ad.getAdLevel());

            reportInfo.put("adchanged", ad.getAdChanged());

            reportInfo.put("act", ad.getAct());
            reportInfo.put("pvid", ad.getPvid());
            if (TextUtils.equals("da_thirdsdk_click", eventID)
                    || TextUtils.equals("da_thirdsdk_showcallback", eventID)
                    || TextUtils.equals("da_thirdsdk_show", eventID)) {
                putPrivExt(reportInfo, ad);
            }

            if (TextUtils.equals(eventID, "da_thirdsdk_showcallback")
                    || TextUtils.equals(eventID, "da_thirdsdk_click")
                    || TextUtils.equals(eventID, "da_thirdsdk_load")
                    || TextUtils.equals(eventID, "da_thirdsdk_show")) {
                reportInfo.put("bidtype", ad.getBidType());
            }

            if (shouldReportTurnTime(eventID, ad)) {
                reportInfo.put("turnTime", ad.getTurnTime());
            }

            // ext is skipped for outer-SDK scenes, whose payload sendEvent folds into its own ext
            // string.
            if (TextUtils.equals("da_thirdsdk_show", eventID)
                    && !AdConfigManager.getOuterHelper().isOuterSdk(ad.getScene())) {
                HashMap<String, String> map = new HashMap<>();
                map.put("isDnld", ad.isDownload() ? "1" : "0");
                map.put("respbtnwd", ad.getRespButtonWord());
                map.put("showbtnwd", ad.getShowButtonWord());

                reportInfo.put("ext", JsonUtil.toJson(map));
            }
            putCommonParams(reportInfo, ad.getScene());

            // showscene and cache_type are sent only for raw scenes, with cache_type as "1" for a
            // cached ad and "0" otherwise.
            if (AdConfigManager.getSceneHelper().isRawScene(ad.getScene())) {
                reportInfo.put("showscene", ad.getShowScene());
                reportInfo.put("cache_type", ad.isCached() ? "1" : "0");
            }

            // Written after putCommonParams, so the ad's taichi replaces the one taken from the
            // outer helper.
            reportInfo.put("taichi", ad.getTaichi());
            reportInfo.put(
                    "channelId", AdConfigManager.getSceneHelper().getChannelId(ad.getScene()));
            reportInfo.put(
                    "scene", AdConfigManager.getSceneHelper().getReportScene(ad.getScene()));
            reportInfo.put(
                    "owner", AdConfigManager.getSceneHelper().getOwner(ad.getScene()));

            reportInfo.put("materialtype", ad.getMaterialType());

            if (ad.getClickX() != 0 && ad.getClickY() != 0) {
                reportInfo.put("xcoordinate", ad.getClickX());
                reportInfo.put("ycoordinate", ad.getClickY());
            }

            if (TextUtils.equals("da_thirdsdk_btnclick_dislike", eventID)) {
                reportInfo.put("close_type", ad.isDirectClose() ? "2" : "1");
            }

            if (inputInfo != null) {
                reportInfo.putAll(inputInfo);
            }

            sendEvent(eventID, reportInfo);
            Logger.debug("reportAd eventId: " + eventID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * netType and netSubType are added only when the helper returns exactly two values; anything
     * else leaves both out. from is the key sendEvent reads for raw-scene and outer-SDK handling,
     * so events built without this call get that handling only if they set from themselves.
     */
    public static void putCommonParams(HashMap<String, Object> reportInfo, String from) {
        if (reportInfo == null) return;
        int[] infos = AdConfigManager.getSceneHelper().getNetworkInfo(AdConfigManager.getContext());
        if (infos != null && infos.length == 2) {
            reportInfo.put("netType", infos[0]);
            reportInfo.put("netSubType", infos[1]);
        }

        //添加太极信息
        reportInfo.put("taichi", AdConfigManager.getOuterHelper().getTaichi(from));

        // 增加坑位或代码位归属信息
        reportInfo.put("owner", AdConfigManager.getSceneHelper().getOwner(from));
        reportInfo.put("from", from);
    }

    /**
     * Packs the DSP id, app name and package name into one JSON object stored as a string under
     * priv_ext; if building it throws, the key is not added.
     */
    public static void putPrivExt(HashMap<String, Object> reportInfo, AdDisplayInfo ad) {
        final JSONObject privExtJson = new JSONObject();
        try {
            privExtJson.put("dsp_id", ad.getSdkType());
            privExtJson.put("app_name", ad.getAppName());
            privExtJson.put("pkg_name", ad.getPackageName());
            final String privExt = privExtJson.toString();
            if (SdkLog.isEnabled()) {
                SdkLog.log("100077Data priv_ext=" + privExt);
            }
            reportInfo.put("priv_ext", privExt);
        } catch (Exception ignore) {

        }
    }

    /**
     * Builds the same three-field priv_ext as putPrivExt, taking the DSP id from the splash data
     * and writing into a JSONObject; a failure leaves out_json without priv_ext.
     */
    public static void putSplashPrivExt(final JSONObject out_json, final AdSplashData ad) {
        final JSONObject privExtJson = new JSONObject();
        try {
            privExtJson.put("dsp_id", ad.getDspId());
            privExtJson.put("app_name", ad.getAppName());
            privExtJson.put("pkg_name", ad.getPackageName());
            final String privExt = privExtJson.toString();
            if (SdkLog.isEnabled()) {
                SdkLog.log("100077Data AdSplashData priv_ext=" + privExt);
            }
            out_json.put("priv_ext", privExt);
        } catch (Exception ignore) {

        }
    }

    /**
     * Takes the three values directly and writes the same priv_ext string into a string map.
     */
    public static void putPrivExtFields(final HashMap<String, String> hashMap,
            final String dsp_id, final String app_name, final String pkg_name) {
        final JSONObject privExtJson = new JSONObject();
        try {
            privExtJson.put("dsp_id", dsp_id);
            privExtJson.put("app_name", app_name);
            privExtJson.put("pkg_name", pkg_name);
            final String privExt = privExtJson.toString();
            if (SdkLog.isEnabled()) {
                SdkLog.log("100077Data HashMap dathir priv_ext=" + privExt);
            }
            hashMap.put("priv_ext", privExt);
        } catch (Exception ignore) {

        }
    }

    /**
     * All three conditions must hold: a raw scene, a positive turnTime, and one of the four listed
     * events. E.g. a raw-scene click with turnTime 0 sends no turnTime, and a load event never
     * does.
     */
    public static boolean shouldReportTurnTime(String eventID, AdDisplayInfo ad) {
        return AdConfigManager.getSceneHelper().isRawScene(ad.getScene()) && ad.getTurnTime() > 0 &&
                (TextUtils.equals(eventID, "da_thirdsdk_showcallback")
                        || TextUtils.equals(eventID, "da_thirdsdk_show")
                        || TextUtils.equals(eventID, "da_thirdsdk_btnclick_dislike")
                        || TextUtils.equals(eventID, "da_thirdsdk_click"));
    }

    /**
     * Only the "reward_fullscreen_connecting" source qualifies. The feature switch must be on and
     * the event must be show, showcallback, click or reward success.
     */
    public static boolean isRewardConnecting(String eventID, final Object from) {
        return (from instanceof String)
                && FeatureSwitch.isRewardConnectEnabled()
                && "reward_fullscreen_connecting".equals(from)
                && (TextUtils.equals("da_thirdsdk_show", eventID)
                || TextUtils.equals("da_thirdsdk_showcallback", eventID)
                || TextUtils.equals("da_thirdsdk_click", eventID)
                || TextUtils.equals("da_thirdsdk_rewardsuc", eventID));
    }
}
