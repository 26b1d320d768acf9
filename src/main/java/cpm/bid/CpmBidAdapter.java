/*
 * Collects bid responses for one ad slot and decides, once every configured bidder has answered or
 * a timeout occurs, whether the cached top bid wins or a higher ADX price beats it. Responses
 * arrive through tryRespond, which records each AdInfo and its posId; setAdxEcpm stores the ADX
 * price and then calls tryRespond itself. When the decision is made, the listener is called at
 * most once, the top list is read from the shared BidCpmCache and removed from it on success, and
 * markFinished makes every later tryRespond return at once.
 */
package cpm.bid;

import android.content.Context;
import android.text.TextUtils;

import com.elbebex.advertise.R;

import java.util.ArrayList;
import java.util.List;

import app.adreport.AdReporter;
import app.cache.BidCpmCache;
import admodel.AdInfo;
import admodel.AdRequest;
import admodel.EcpmInfo;
import adconfig.AdConfigManager;
import bidcallback.BidResultCallback;
import adlog.AdLog;
import appcontext.AppContext;
import loader.BidListener;

public class CpmBidAdapter implements EcpmSetter {

    public final BidListener listener;
    public final BidResultCallback resultCallback;
    public final int slotId;
    public final String posId;
    /**
     * Every AdInfo passed to tryRespond, in arrival order; handed to resultCallback on success and
     * then cleared.
     */
    public List<AdInfo> bidResults = null;
    /**
     * Stays -1 until setAdxEcpm runs and becomes -2 when it runs with no EcpmInfo. isReadyToSend
     * waits on bid type 2 requests only while it is -1, and tryRespond compares it with the top
     * price only when it is not -1.
     */
    public int adxEcpm = -1;
    public BidCpmCache bidManager;
    public List<AdRequest> bidConfigs;
    /**
     * posIds that have answered; isReadyToSend checks the configured requests against this list.
     */
    public List<String> respondedBidders;
    public boolean finished;
    /**
     * Computed once at construction, so later changes to bidConfigs do not update it.
     */
    public boolean hasCpmBid;

    public CpmBidAdapter(BidResultCallback resultCallback,
                         BidCpmCache bidManager, List<AdRequest> bids, int slotId, String posId, BidListener listener) {
        this.bidConfigs = bids;
        this.bidManager = bidManager;
        this.slotId = slotId;
        this.posId = posId;
        this.listener = listener;
        this.resultCallback = resultCallback;
        // Must stay after the bidConfigs assignment because hasCpmBidType reads that field.
        hasCpmBid = hasCpmBidType();
    }

    /**
     * Stores the ADX price, writes the result of AdConfigManager.calcAdxEcpm back into
     * ecpmInfo.ecpm, then calls tryRespond with no ad so a waiting decision can complete now that
     * the ADX answer is in. Example: rawEcpm 12 for a scaled adId gives adxEcpm 1200, which is the
     * value calcAdxEcpm receives.
     */
    @Override
    public void setAdxEcpm(Context context, String adId, EcpmInfo ecpmInfo) {
        if (ecpmInfo != null) {
            adxEcpm = ecpmInfo.rawEcpm;
            if (AdConfigManager.getInstance().isPriceScaled(adId)) {
                adxEcpm = adxEcpm * 100;//单位换算
            }

            int dspMaxPromotEcpm = AdConfigManager.getInstance().calcAdxEcpm(context, adId, adxEcpm);
            ecpmInfo.ecpm = dspMaxPromotEcpm;
        } else {
            // -2 differs from -1 so that isReadyToSend stops waiting on bid type 2 requests once
            // an empty ADX answer has arrived.
            adxEcpm = -2;
        }
        if (AdLog.isEnabled()) {
            AdLog.log(posId, "setAdxEcpm adxEcpm: " + adxEcpm);
        }
        tryRespond(null, false);
    }

    /**
     * Marks a bidder as answered without adding any AdInfo to bidResults, so it counts toward
     * isReadyToSend but not toward the list passed to resultCallback.
     */
    public void addRespondedBidder(String posId) {
        recordResponse(posId);
    }

    public final void recordResponse(String posId) {
        // Null or empty posIds are ignored; duplicates are kept, since later checks only use
        // contains.
        if (!TextUtils.isEmpty(posId)) {
            if (respondedBidders == null) {
                respondedBidders = new ArrayList<>();
            }
            respondedBidders.add(posId);
        }
    }

    /**
     * Once finished is set, tryRespond returns early, so the responder list is no longer needed.
     */
    public final void markFinished() {
        finished = true;
        if (respondedBidders != null) {
            respondedBidders.clear();
        }
    }

    /**
     * Returns false at the first non-null request that still blocks: no bidder has answered yet,
     * or its non-empty posId has not answered, and it is not a bid type 2 request whose ADX price
     * has arrived. Example: with A (type 1) and B (type 2), a response only from A and adxEcpm -1
     * blocks on B, while adxEcpm 500 lets B pass without its own response. Null or empty config
     * lists count as ready.
     */
    public final boolean isReadyToSend() {
        if (bidConfigs != null && bidConfigs.size() > 0) {
            for (int i = 0; i < bidConfigs.size(); i++) {
                AdRequest adRequest = bidConfigs.get(i);
                if (adRequest != null
                        && (respondedBidders == null || !TextUtils.isEmpty(adRequest.getPosId()) && !respondedBidders.contains(adRequest.getPosId()))
                        && (adRequest.getBidType() != 2 || adxEcpm == -1)) {
                    if (AdLog.isEnabled()) {
                        AdLog.log(posId, "bid cpm interrupt addi: " + adRequest.getPosId() + " bidtype: " + adRequest.getBidTypeName());
                    }
                    return false;
                }
            }
        }
        return true;
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * True when any non-null request has bid type 2.
     */
    public final boolean hasCpmBidType() {
        if (bidConfigs != null && bidConfigs.size() > 0) {
            for (int i = 0; i < bidConfigs.size(); i++) {
                AdRequest adRequest = bidConfigs.get(i);
                if (adRequest == null) {
                    continue;
                }
                if (adRequest.getBidType() == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Records adInfo if given, then decides once all bidders are in or isTimeOut is set. The
     * decision reads the head of bidManager.peekTopList(slotId), not adInfo, so the winner is the
     * cached top bid for the slot. Returns true only when the listener was called; false when
     * already finished, still waiting, or the listener is null.
     */
    public boolean tryRespond(AdInfo adInfo, boolean isTimeOut) {
        if (finished) {
            return false;
        }
        if (adInfo != null) {
            if (bidResults == null) {
                bidResults = new ArrayList<>();
            }
            bidResults.add(adInfo);
        }
        if (adInfo != null) {
            recordResponse(adInfo.getPosId());
        }
        if (isReadyToSend() || isTimeOut) {
            List<AdInfo> adInfos = bidManager.peekTopList(slotId);
            if (listener != null) {
                if (adInfos != null && adInfos.size() > 0) {
                    AdInfo info = adInfos.get(0);
                    // ADX wins only when its price is known and strictly higher; a tie goes to the
                    // cached bid. Example: adxEcpm 800 against a top price of 600 fails with code
                    // "1", while 600 against 600 succeeds.
                    if (info != null && adxEcpm != -1 && adxEcpm > info.getPrice()) {
                        listener.onFail("1", "adx win");
                        AdReporter.reportAllNoLoad(posId, 1);
                        markFinished();
                    } else {
                        notifySuccess(adInfos, isTimeOut);
                    }
                } else {
                    // The cache holds nothing for the slot: the code tells a wait ended by timeout
                    // ("-4") from one where every bidder answered ("-5").
                    if (isTimeOut) {
                        listener.onFail("-4", AppContext.getContext().getString(R.string.ad_time_out));
                        AdReporter.reportAllNoLoad(posId, 4);
                    } else {
                        listener.onFail("-5", AppContext.getContext().getString(R.string.ad_data_load_fail));
                        AdReporter.reportAllNoLoad(posId, 5);
                    }
                    markFinished();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs only with logging on; logs the winner, then every recorded response, one per line.
     */
    public final void logBidSuccess(AdInfo adInfo) {
        if (AdLog.isEnabled()) {
            AdLog.log(adInfo.getLogTag(), "$$$$$##########$$$$$ bid cpm success: " + adInfo.toString());
            StringBuffer bidStr = new StringBuffer();
            if (bidResults != null) {
                for (int i = 0; i < bidResults.size(); i++) {
                    bidStr.append(bidResults.get(i).toString() + "\n");
                }
            }
            AdLog.log(adInfo.getLogTag(), "bid cpm response success data: " + bidStr.toString());
        }
    }

    /**
     * Called only from tryRespond after the listener was checked non-null. The listener gets the
     * list before the ads are removed from bidManager, and markFinished runs before
     * resultCallback, so a tryRespond from inside the callback returns false. The callback
     * receives the live bidResults list, which is emptied right after it returns.
     */
    public final void notifySuccess(List<AdInfo> adInfos, boolean isTimeOut) {
        if (adInfos != null && adInfos.size() > 0) {
            logBidSuccess(adInfos.get(0));
        }
        listener.onSuccess(adInfos);
        bidManager.removeAll(adInfos);
        markFinished();
        if (resultCallback != null && adInfos != null && adInfos.size() > 0) {
            AdInfo adInfo = adInfos.get(0);
            resultCallback.onBidSuccess(adInfo, bidResults, isTimeOut);
            if (bidResults != null) {
                bidResults.clear();
            }
        }
    }
}
