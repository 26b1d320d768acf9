/*
 * After one splash ad has been picked, tells every other loaded ad why it lost, then sends the win
 * for the shown ad with the best remaining price.
 */
package splashad;

import com.bririnor.splash.AdSplashData;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import adlog.AdLog;

public class SplashBiddingHelper {
    public static String logTag = "splash";

    public static void sendWinOrLoss(
            final AdSplashData showAd,
            List<AdSplashData> successAds,
            boolean isTimeOut) {
        if (showAd == null) {
            return;
        }

        if (AdLog.isDebug()) {
            AdLog.log(logTag, "sendWinOrLossNotification showAd " + showAd);
            AdLog.log(logTag, "----------------------------------------------");
            AdLog.log(logTag, "sendWinOrLossNotification successAds " + successAds);
            AdLog.log(logTag, "----------------------------------------------");
            AdLog.log(logTag, "sendWinOrLossNotification isTimeOut " + isTimeOut);
            AdLog.log(logTag, "----------------------------------------------");
        }

        int winPrice = 0;
        if (successAds != null) {
            // The caller's list is changed: the shown ad is removed so it is not told it lost.
            successAds.remove(showAd);

            if (successAds.size() > 0) {
                // 按出价从高到低排序
                Collections.sort(successAds, new Comparator<AdSplashData>() {
                    @Override
                    public int compare(AdSplashData o1, AdSplashData o2) {
                        // Null entries sort after every ad, and the loop below skips them.
                        if (o1 != null && o2 != null) {
                            return o2.getEcpm() - o1.getEcpm();
                        } else {
                            return o1 == null ? (o2 == null ? 0 : 1) : -1;
                        }
                    }
                });

                // winPrice stays 0 when no other ad loaded or the first entry is null.
                winPrice = successAds.get(0) != null ? successAds.get(0).getEcpm() : 0;
            }

            for (AdSplashData loser : successAds) {
                if (loser == null) {
                    continue;
                }
                // Blocked wins over timeout, and timeout wins over price, when choosing the
                // reason; every loser is given the shown ad's ecpm as the price.
                if (loser.isBlocked()) {
                    if (AdLog.isDebug()) {
                        AdLog.log(logTag, "BiddingCallback AD_BLOCKED " + loser);
                    }
                    dispatchLoss(loser.getAdObject(), showAd.getEcpm(), "ad_blocked", loser.getSdkType());
                } else if (isTimeOut) {
                    // 超时
                    if (AdLog.isDebug()) {
                        AdLog.log(logTag, "BiddingCallback TIMEOUT " + loser);
                    }
                    dispatchLoss(loser.getAdObject(), showAd.getEcpm(), "timeout", loser.getSdkType());
                } else {
                    // 价格更低
                    if (AdLog.isDebug()) {
                        AdLog.log(logTag, "BiddingCallback BIDDING_FAIL " + loser);
                    }
                    dispatchLoss(loser.getAdObject(), showAd.getEcpm(), "bidding_fail", loser.getSdkType());
                }
            }
        }

        final Object winnerObj = showAd.getAdObject();
        if (AdLog.isDebug()) {
            AdLog.log(logTag, "BiddingCallback BIDDING_WIN " + showAd
                    + "  sdktype=" + showAd.getSdkType() + "  adObject=" + winnerObj);
        }

        sendWin(winnerObj, winPrice);
    }

    /**
     * Dispatches on the runtime type of the ad object; types other than the CSJ, Baidu and GDT
     * loaders get no loss notice.
     */
    public static void dispatchLoss(Object childAd, int ecpm, String lossReason, int sdkType) {
        if (childAd instanceof CsjSplashLoader) {
            ((CsjSplashLoader) childAd).onBiddingLoss(ecpm, lossReason, sdkType);
        } else if (childAd instanceof BaiduSplashLoader) {
            ((BaiduSplashLoader) childAd).onBiddingLoss(ecpm, lossReason, sdkType);
        } else if (childAd instanceof GdtSplashLoader) {
            ((GdtSplashLoader) childAd).onBiddingLoss(ecpm, lossReason, sdkType);
        }
    }

    /**
     * Receives the shown ad's object and the highest ecpm among the ads that lost.
     */
    public static void sendWin(Object childAd, int ecpm) {
    }
}
