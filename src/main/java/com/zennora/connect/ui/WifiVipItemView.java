package com.zennora.connect.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elbebex.settings.vip.R;

import app.ad.VipPageLauncher;
import app.wifi.VipTexts;

/**
 * The new-style VIP row of the connect list: the VIP row's texts; a tap opens the VIP purchase
 * (scene 2).
 */
public class WifiVipItemView extends FrameLayout {

    public WifiVipItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.connect_list_vip_item, this, true);
        ((TextView) findViewById(R.id.tv_headDesc)).setText(VipTexts.getDescText(context));
        setOnClickListener(v -> VipPageLauncher.launch(getContext(), 2, null));
    }
}
