/*
 * Decides a single-bid auction: the first handleBidResult call settles it, passing the bid to the
 * listener and to ResultManager, or failing with "adx win" or a timeout. setAdxEcpm must run
 * before that call for the ADX price to count.
 */
package cpm.bid;

import android.content.Context;

import java.util.Collections;

import app.adreport.AdReporter;
import app.cache.ResultManager;
import admodel.AdInfo;
import admodel.EcpmInfo;
import adconfig.AdConfigManager;
import loader.BidListener;

public class SingleBidAdapter implements EcpmSetter {
    public final ResultManager bidResultManager;
    public final String posId;
    public final BidListener listener;
    public boolean decided;
    public int adxEcpm;

    public SingleBidAdapter(ResultManager bidResultManager, String posId, BidListener listener) {
        this.bidResultManager = bidResultManager;
        this.posId = posId;
        this.listener = listener;
    }

    @Override
    public void setAdxEcpm(Context context, String adId, EcpmInfo ecpmInfo) {
        // A null EcpmInfo gives 0, which loses to any bid priced 0 or more.
        adxEcpm = ecpmInfo == null ? 0 : ecpmInfo.rawEcpm;
    }

    /**
     * Returns false once it has decided now and true when there is nothing to do; a null adInfo
     * counts as a timeout. ADX wins only when the check is enabled for posId and its raw price is
     * strictly higher, e.g. 700 over 500.
     */
    public boolean handleBidResult(AdInfo adInfo) {
        if (listener == null) {
            return true;
        } else {
            if (decided) {
                return true;
            }
            decided = true;
            if (adInfo != null) {
                if (AdConfigManager.getInstance().isAdxWinCheck(posId) && adxEcpm > adInfo.getPrice()) {
                    listener.onFail("1", "adx win");
                    AdReporter.reportAllNoLoad(posId, 1);
                } else {
                    listener.onSuccess(Collections.singletonList(adInfo));
                    bidResultManager.addResult(adInfo);
                }
                return false;
            } else {
                listener.onFail("-4", "time out");
                AdReporter.reportAllNoLoad(posId, 4);
                return false;
            }
        }
    }
}
