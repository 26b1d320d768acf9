/*
 * Supplies the VIP entry to the ad view registry. Enabled state, active state and limit come
 * straight from the VIP config singletons. createView returns either a WifiVipItemView or an
 * inflated list item whose texts depend on feature switches. Tapping the inflated item opens the
 * VIP page with scene 2 and logs a click event.
 */
package app.vip2;

import app.ad.VipPageLauncher;
import app.ad.VipItemSwitches;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbebex.core.config.BuyVipConfig;
import com.elbebex.core.config.VipConfig;
import com.elbebex.settings.vip.R;
import com.zennora.connect.ui.WifiVipItemView;

import app.wifi.VipTexts;

import app.feature.FeatureSwitch;

import app.analytics.Analytics;

import app.ad.bridge.AdViewRegistry;

public class VipViewProvider implements AdViewRegistry.ViewProvider {

    @Override
    public boolean isEnabled() {
        return VipConfig.getInstance().isVipItemEnabled();
    }

    @Override
    public boolean isActive() {
        return VipConfig.getInstance().isVipItemActive();
    }

    @Override
    public int getLimit() {
        return BuyVipConfig.getInstance().getLimit();
    }

    @Override
    public View createView(final Context context, ViewGroup parent) {
        // The new-style item is returned as is, without any of the text or click setup below.
        if (VipItemSwitches.isNewVipItem()) {
            return new WifiVipItemView(context);
        } else {
            // Inflating with attachToRoot false applies the parent's layout params but leaves
            // attaching the view to the caller.
            View view = LayoutInflater.from(context).inflate(R.layout.connect_list_vip_item, parent, false);
            TextView tvHead = (TextView) view.findViewById(R.id.tv_headDesc);
            TextView tvNewVipTips = (TextView) view.findViewById(R.id.tv_new_vip_tips);
            // Title and renew texts are set only when the title switch is on; otherwise the
            // layout's own texts stay.
            if (VipItemSwitches.isVipTitleEnabled()) {
                TextView tvHeadTitle = (TextView) view.findViewById(R.id.tv_headTitle);
                TextView tvRenew = (TextView) view.findViewById(R.id.tv_renew);
                tvHeadTitle.setText(BuyVipConfig.getInstance().getHeadTitle());
                tvRenew.setText(BuyVipConfig.getInstance().getRenewText());
            }
            // The tip becomes visible only when the tip feature is on; otherwise it keeps its
            // visibility from the layout.
            if (FeatureSwitch.isVipTipEnabled()) {
                tvNewVipTips.setText(VipTexts.getTipText(context));
                tvNewVipTips.setVisibility(View.VISIBLE);
            }
            tvHead.setText(VipTexts.getDescText(context));
            // INVISIBLE hides the arrow but keeps its space, so the row's layout does not shift.
            view.findViewById(R.id.img_more).setVisibility(View.INVISIBLE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VipPageLauncher.launch(context, 2, null);
                    Analytics.onEvent("list_ad_click");
                }
            });
            return view;
        }
    }

}
