/*
 * Runs a waterfall auction over price levels: tryRespond walks the levels in order and, for each
 * request, either waits for its bidder, skips a cached bid taken by loss reporting, or hands an
 * acceptable bid to the listener. A request with bid type 2 not skipped by BidUtils is compared
 * with the ADX price from setAdxEcpm, and a higher ADX price ends the run with an "adx win"
 * failure. When isPosBidding is true, bids are gathered from the shared BidCache up to maxCount
 * instead of taking the first. successIds, failIds, bidResults and finished persist across
 * tryRespond calls; once reset has run, later bids may only be told they lost.
 */
package cpm.bid;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.adreport.AdReporter;
import app.cache.BidCache;
import app.util.TaiChiUtil;
import admodel.AdInfo;
import admodel.AdRequest;
import admodel.AdResult;
import admodel.EcpmInfo;
import lossreport.BidLossReporter;
import mockad.MockAdData;
import adconfig.AdConfigManager;
import bidcallback.LevelBidCallback;
import adlog.AdLog;
import loader.BidListener;
import bidding.BidUtils;
import apphost.AppContextHolder;

public class LevelBidAdapter implements EcpmSetter {
    public final List<AdResult> levels;
    public final BidCache bidManager;
    public final String posId;
    public final BidListener listener;
    /**
     * Set in notifySuccess only when resultCallback fires; later losers are then priced against it
     * instead of adxEcpm.
     */
    public AdInfo winnerAd;
    /**
     * Created together with successIds on the first response, so the two are null or non-null
     * together.
     */
    public List<AdInfo> bidResults = null;
    public List<String> successIds;
    public List<String> failIds = new ArrayList<>();
    /**
     * Same convention as elsewhere: -1 until setAdxEcpm runs, -2 after it runs with no EcpmInfo.
     */
    public int adxEcpm = -1;
    public boolean finished;
    /**
     * isTimeOut of the latest tryRespond call, passed on to resultCallback.
     */
    public boolean timeout;
    public BidLossReporter reporter;
    public LevelBidCallback resultCallback;
    /**
     * Set when loss reporting ran but reporter.isReported() is false; from then on tryRespond only
     * runs checkAdxWin on the first request it reaches.
     */
    public boolean needReport;
    /**
     * Set through setCallback; in the new flow every id is copied into failIds on each tryRespond;
     * cleared after any win.
     */
    public List<String> preferredIds;
    /**
     * Goal for matchCount in level bidding; when matchCount reaches it, the collected
     * pendingResults are sent.
     */
    public int maxCount;
    /**
     * Never reset and incremented before tryCacheBid and the duplicate check, so claimed and
     * rescanned bids count too. Example: maxCount 2, the first match is taken by loss reporting
     * (count 1), the second is added (count 2), and a one-bid list is sent.
     */
    public int matchCount = 0;

    /**
     * Bids collected in level-bidding mode; stays null until the first one is added.
     */
    public List<AdInfo> pendingResults = null;

    /**
     * needBidCount becomes maxCount.
     */
    public LevelBidAdapter(List<AdResult> levels, BidCache bidManager, String posId, int needBidCount, BidListener listener) {
        this.levels = levels;
        this.bidManager = bidManager;
        this.posId = posId;
        this.maxCount = needBidCount;
        this.listener = listener;
    }

    /**
     * False when the TaiChiUtil value for this key is "A", "B" or "C"; "A" is also the default
     * passed in, so that default keeps the old flow.
     */
    public static boolean isNewBidFlow() {
        String flow = TaiChiUtil.getString("V1_LSKEY_96646", "A");
        return !("A".equals(flow) || "B".equals(flow) || "C".equals(flow));
    }

    /**
     * Unlike CpmBidAdapter there is no ×100 scaling, and only the new flow re-runs tryRespond at
     * once; in the old flow the price is used on the next tryRespond call.
     */
    @Override
    public void setAdxEcpm(Context context, String adId, EcpmInfo ecpmInfo) {
        if (ecpmInfo != null) {
            adxEcpm = ecpmInfo.rawEcpm;
            int dspMaxPromotEcpm = AdConfigManager.getInstance().calcAdxEcpm(context, adId, adxEcpm);
            ecpmInfo.ecpm = dspMaxPromotEcpm;
        } else {
            adxEcpm = -2;
        }
        if (isNewBidFlow()) {
            tryRespond(null, false);
        }
    }

    /**
     * failIds is what tryRespond and isLoaded check to stop waiting on a bidder; duplicates are
     * allowed.
     */
    public void addFailId(String posId) {
        if (failIds == null) {
            failIds = new ArrayList<>();
        }
        failIds.add(posId);
    }

    /**
     * Returns true when the bid is consumed by loss reporting instead of being offered, which
     * needs loss reporting enabled for posId and a bid type other than 2. A cached bid reuses its
     * isUsed flag, and the shown callers pass only unused bids, so in those calls only a fresh bid
     * whose reporter.shouldReport returns true qualifies. The reporter is built once per adapter
     * but re-initialised with this bid's ids and the three floors on every call.
     */
    public final boolean tryCacheBid(AdInfo adInfo) {
        if (reporter == null) {
            reporter = new BidLossReporter(AppContextHolder.getAppContext(), AdConfigManager.getInstance().getLossKey(posId), posId);
        }
        reporter.init(adInfo.getRequestId(), adInfo.getAdType(), adInfo.getBidType()
                , AdConfigManager.getBidConfig().getAdxFloor(posId)
                , AdConfigManager.getBidConfig().getCpmFloor(posId)
                , AdConfigManager.getBidConfig().getLevelFloor(posId));
        if (AdConfigManager.getInstance().isLossReportEnabled(posId) && adInfo.getBidType() != 2) {
            boolean skipLp = adInfo.isUsed();
            if (!adInfo.isFromCache()) {
                skipLp = reporter.shouldReport(adInfo.getSource(), adInfo.getPosId(), adInfo.getMinPrice(), adInfo.getMaxPrice(), adInfo.isDirect());
            }
            if (skipLp) {
                reporter.report();
                if (!reporter.isReported()) {
                    // This switches every later tryRespond into checkAdxWin mode.
                    needReport = true;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the price in the unit used for ADX. It is raw for cpm types 1 and 3 and for
     * configured tags, and otherwise multiplied by 100, e.g. 12 becomes 1200.
     */
    public final int getBidPrice(AdInfo adInfo) {
        int cpmType = adInfo.getCpmType();
        if (cpmType == 3 || cpmType == 1 || AdConfigManager.getInstance().isRawPrice(adInfo.getLogTag())) {
            return adInfo.getPrice();
        } else {
            return adInfo.getPrice() * 100;
        }
    }

    /**
     * Ends the run so later tryRespond calls only send loss notices; bidResults is kept so the
     * winner callback still sees every response.
     */
    public final void reset() {
        finished = true;
        if (failIds != null) {
            failIds.clear();
        }
        if (successIds != null) {
            successIds.clear();
        }
    }

    /**
     * True unless the first TaiChiUtil check matches "A" and the second key has a value;
     * notifySuccess uses it as an alternative to isEcpmEnabled.
     */
    public final boolean isBidTestEnabled(String posId) {
        return !TaiChiUtil.isValueEqual("V1_LSKEY_102409", "A", "A")
                || TaiChiUtil.isEmptyValue("V1_LSKEY_103227");
    }


    /**
     * A bidder counts as settled when it succeeded or failed, when its id is empty, or in the new
     * flow whenever a cached bid exists for it; the old-flow branch of tryRespond waits while this
     * is false and the call is not a timeout.
     */
    public final boolean isLoaded(String posId, AdInfo adInfo) {
        if (adInfo != null && isNewBidFlow()
                || successIds != null && successIds.contains(posId)
                || failIds != null && failIds.contains(posId)
                || TextUtils.isEmpty(posId)) {
            return true;
        }
        return false;
    }

    /**
     * Returns false when it must keep waiting and also for the final all-failed outcome, and true
     * when a winner or an ADX win was reported, the run was already over, or there is no listener
     * or level list.
     */
    public boolean tryRespond(AdInfo adInfo, boolean isTimeOut) {
        timeout = isTimeOut;
        if (adInfo != null) {
            if (successIds == null) {
                successIds = new ArrayList<>();
                bidResults = new ArrayList<>();
            }
            successIds.add(adInfo.getPosId());
            bidResults.add(adInfo);
        }
        // Preferred ids are treated as failed, so neither waiting check below stops on them.
        if (isNewBidFlow() && preferredIds != null && preferredIds.size() > 0) {
            for (String preferredId : preferredIds) {
                if (!failIds.contains(preferredId)) {
                    failIds.add(preferredId);
                }
            }
        }
        if (listener == null || levels == null) {
            return true;
        }
        // After the run ends, a late bid is told it lost when ecpm is enabled: priced against
        // winnerAd if a bid won, else against adxEcpm with bid type 2.
        if (finished) {
            if (adInfo != null) {
                if (AdConfigManager.getInstance().isEcpmEnabled(posId)) {
                    int adxEcpm = winnerAd == null ? this.adxEcpm : getBidPrice(winnerAd);
                    String lossNotice = isTimeOut ? "timeout" : "bidding_fail";
                    int bidType = winnerAd == null ? 2 : winnerAd.getBidType();
                    adInfo.notifyLose(adxEcpm, lossNotice, bidType);
                }
            }
            return true;
        }
        // Levels and their requests are scanned in list order, so an earlier level is decided
        // first; any return ends the call, and the next tryRespond restarts from the first level.
        for (AdResult level : levels) {
            List<AdRequest> requests = level.requests;
            if (requests != null && requests.size() > 0) {
                for (AdRequest request : requests) {
                    if (needReport) {
                        // Only the first request reached is examined, and its result ends the
                        // call.
                        return checkAdxWin(request, adInfo, isTimeOut);
                    }
                    if (isCpmBid(request)) {
                        // ADX beats a level only when strictly higher: level price 500 with
                        // adxEcpm 600 fails with "adx win" and sends 600 as the winning price.
                        // With adxEcpm still -1 and no timeout, the walk stops and waits; -2 lets
                        // it continue.
                        if (level.price < adxEcpm) {
                            listener.onFail("1", "adx win");
                            AdReporter.reportAllNoLoad(posId, 1);
                            reset();
                            sendWinnerPrice(adxEcpm);
                            return true;
                        } else if (adxEcpm == -1 && !isTimeOut) {
                            if (AdLog.isEnabled()) {
                                AdLog.log(posId, "adxEcpm = -1 wait continue");
                            }
                            return false;
                        }
                    }
                    String targetId = request.getPosId();
                    // Level bidding: each unused bid cached for targetId at this level is
                    // collected; bids taken by tryCacheBid are marked used on the AdInfo and in
                    // bidManager, so later calls skip them.
                    if (isPosBidding(posId)) {
                        List<AdInfo> adInfos = bidManager.getBids(targetId);
                        if (adInfos != null && adInfos.size() > 0) {
                            for (AdInfo info : adInfos) {
                                if (info != null && !info.isUsed() && info.getLevel() == level.level && TextUtils.equals(targetId, info.getPosId())) {
                                    matchCount++;
                                    if (tryCacheBid(info)) {
                                        info.setUsed(true);
                                        bidManager.markUsed(info);
                                        continue;
                                    }
                                    if (pendingResults == null) {
                                        pendingResults = new ArrayList<>();
                                    }
                                    // Later calls rescan the same cached bids, so a bid already
                                    // collected is skipped here.
                                    if (pendingResults.contains(info)) {
                                        continue;
                                    }
                                    pendingResults.add(info);
                                    if (matchCount >= maxCount) {
                                        notifySuccess(pendingResults);
                                        return true;
                                    }
                                }
                            }
                        } else {
                            // No cached bids for targetId: wait unless it already succeeded or
                            // failed, the call is a timeout, or the id is empty.
                            if (!(successIds != null && successIds.contains(targetId)
                                    || failIds != null && failIds.contains(targetId)
                                    || isTimeOut
                                    || TextUtils.isEmpty(targetId))) {
                                logNoResponse(targetId, adInfo == null ? "empty1" : adInfo.getPosId(), successIds, failIds, isTimeOut);
                                return false;
                            }
                        }
                    } else {
                        // First-bid mode overwrites adInfo with the first cached bid, so the check
                        // after the loop sees the last bid looked up here, not the argument.
                        adInfo = bidManager.getFirst(targetId);
                        if (adInfo != null && !adInfo.isUsed() && adInfo.getLevel() == level.level && TextUtils.equals(targetId, adInfo.getPosId())) {
                            if (tryCacheBid(adInfo)) {
                                adInfo.setUsed(true);
                                bidManager.markUsed(adInfo);
                                continue;
                            }
                            notifySuccess(Collections.singletonList(adInfo));
                            return true;
                        }
                        // Wait on an unsettled bidder unless this call is a timeout.
                        if (!isLoaded(targetId, adInfo) && !isTimeOut) {
                            logNoResponse(targetId, adInfo == null ? "empty" : adInfo.getPosId(), successIds, failIds, isTimeOut);
                            return false;
                        }
                    }
                }
            }
        }
        // Reached only when nothing made the walk wait; pendingResults may still be null here and
        // is passed on as is.
        if (isPosBidding(posId)) {
            notifySuccess(pendingResults);
            return true;
        }
        // Otherwise an unused adInfo wins; if there is none, the run fails with "-4" on timeout
        // and "-5" when every bidder is done.
        if (adInfo != null && !adInfo.isUsed()) {
            notifySuccess(Collections.singletonList(adInfo));
            return true;
        }
        reset();
        if (isTimeOut) {
            listener.onFail("-4", "time out");
            AdReporter.reportAllNoLoad(posId, 4);
        } else {
            listener.onFail("-5", "all data load fail");
            AdReporter.reportAllNoLoad(posId, 5);
        }
        return false;
    }

    /**
     * Chooses between collecting several bids and taking the first bid per request.
     */
    public final boolean isPosBidding(String posId) {
        return AdConfigManager.getInstance().isLevelBidding(posId);
    }

    /**
     * Acts only on bid type 2 requests. When BidUtils skips bidding for posId, a bid whose id
     * already succeeded is sent as the winner; otherwise a known ADX price (neither -1 nor -2)
     * ends the run with "adx win", and with no price a timeout ends it with "-4". Returns true
     * only for a sent winner or the ADX failure; the timeout failure still returns false.
     */
    public final boolean checkAdxWin(AdRequest adRequest, AdInfo adInfo, boolean isTimeOut) {
        if (adRequest.getBidType() == 2) {
            if (BidUtils.isSkipBid(posId)) {
                if (adInfo != null && !TextUtils.isEmpty(adInfo.getPosId()) && successIds.contains(adInfo.getPosId())) {
                    notifySuccess(Collections.singletonList(adInfo));
                    return true;
                }
            } else {
                if (adxEcpm != -1 && adxEcpm != -2) {
                    reset();
                    listener.onFail("1", "adx win");
                    sendWinnerPrice(adxEcpm);
                    AdReporter.reportAllNoLoad(posId, 1);
                    return true;
                } else {
                    if (isTimeOut) {
                        reset();
                        listener.onFail("-4", "time out");
                        AdReporter.reportAllNoLoad(posId, 4);
                    }
                }
            }
        }
        return false;
    }

    /**
     * Runs only with logging on; logs the winner, then every recorded response.
     */
    public final void logLevelBidSuccess(AdInfo adInfo) {
        if (AdLog.isEnabled()) {
            AdLog.log(adInfo.getLogTag(), "$$$$$$$$$$$$$$$$$$ level bid success: " + adInfo.toString());
            StringBuffer bidStr = new StringBuffer();
            if (bidResults != null) {
                for (int i = 0; i < bidResults.size(); i++) {
                    bidStr.append(bidResults.get(i).toString() + "\n");
                }
            }
            AdLog.log(adInfo.getLogTag(), "response success data: " + bidStr.toString());
        }
    }

    /**
     * Reports an ADX win to resultCallback by wrapping the price in a MockAdData tagged with
     * posId; bidResults still holds every response because reset leaves it.
     */
    public final void sendWinnerPrice(int price) {
        AdInfo<Object, View, Object> adData = new MockAdData();
        adData.setPrice(price);
        adData.setPosId(posId);
        logLevelBidSuccess(adData);
        if (resultCallback != null) {
            resultCallback.onBidSuccess(adData, bidResults, timeout);
        }
        if (preferredIds != null) {
            preferredIds.clear();
            preferredIds = null;
        }
    }

    /**
     * The listener is called first, then the ads leave bidManager and the run is reset.
     * resultCallback fires only when ecpm or the bid test is enabled, which is also the only place
     * winnerAd is set; otherwise late losers are priced against adxEcpm.
     */
    public final void notifySuccess(List<AdInfo> adInfo) {
        if (adInfo != null && adInfo.size() > 0) {
            logLevelBidSuccess(adInfo.get(0));
        }
        listener.onSuccess(adInfo);
        bidManager.removeAll(adInfo);
        reset();
        if (resultCallback != null && adInfo != null && adInfo.size() > 0) {
            if (AdConfigManager.getInstance().isEcpmEnabled(posId) || isBidTestEnabled(posId)) {
                winnerAd = adInfo.get(0);
                resultCallback.onBidSuccess(winnerAd, bidResults, timeout);
            }
        }
        if (preferredIds != null) {
            preferredIds.clear();
            preferredIds = null;
        }
    }

    /**
     * Checks isSkipBid against the request's target id, while checkAdxWin checks the adapter's
     * posId.
     */
    public final boolean isCpmBid(AdRequest adRequest) {
        return adRequest != null && adRequest.getBidType() == 2 && !BidUtils.isSkipBid(adRequest.getTargetId());
    }

    /**
     * Runs only with logging on; logs the awaited id with the current success and fail lists, so a
     * stalled wait can be traced.
     */
    public final void logNoResponse(String addi, String bidId, List<String> successIds, List<String> failIds, boolean timeout) {
        if (AdLog.isEnabled()) {
            StringBuffer ids = new StringBuffer();
            ids.append(addi + "  success: ");
            if (successIds != null) {
                Iterator<String> iterator = successIds.iterator();
                while (iterator.hasNext()) {
                    String id = iterator.next();
                    ids.append(id + ", ");
                }
            }
            ids.append("  fail: ");
            if (failIds != null) {
                Iterator<String> failIterator = failIds.iterator();
                while (failIterator.hasNext()) {
                    String id = failIterator.next();
                    ids.append(id + ", ");
                }
            }
            AdLog.log(posId, bidId + "  sdk无响应并且未超时继续等待"
                    + " data: " + ids.toString() + "  timeout: " + timeout);
        }
    }

    /**
     * preferredIds is kept by reference and cleared in place after a win, so the caller's list is
     * emptied as well.
     */
    public void setCallback(LevelBidCallback resultCallback, List<String> preferredIds) {
        this.resultCallback = resultCallback;
        this.preferredIds = preferredIds;
    }
}
