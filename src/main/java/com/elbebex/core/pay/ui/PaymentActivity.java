package com.elbebex.core.pay.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbebex.core.config.BuyVipConfig;
import com.elbebex.settings.vip.R;

import vip.pay.VipPayController;

import vipcore.VipInfoManager;
import vipcore.VipManager;

/**
 * The VIP purchase page: the user's VIP state as the account server gave it, and the button that
 * buys the VIP goods on sale (BuyVipConfig) through VipPayController. The "scene" extra tells
 * where it was opened from.
 */
public class PaymentActivity extends Activity {
    public static final String EXTRA_SCENE = "scene";

    private VipPayController controller;
    private TextView stateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(this);
        title.setText(R.string.vip_buy_title);
        title.setTextSize(20);
        content.addView(title);
        stateView = new TextView(this);
        stateView.setId(R.id.vip_state);
        stateView.setPadding(0, padding, 0, padding);
        content.addView(stateView);
        TextView buy = new TextView(this);
        buy.setId(R.id.vip_buy);
        buy.setText(R.string.vip_buy_button);
        buy.setGravity(Gravity.CENTER);
        buy.setTextColor(getResources().getColor(R.color.white));
        buy.setBackgroundResource(R.drawable.benefit_btn_accent);
        buy.setPadding(padding, padding / 2, padding, padding / 2);
        buy.setOnClickListener(v -> buy());
        content.addView(buy);
        setContentView(content);

        controller = new VipPayController(this);
        controller.setSourcePage(String.valueOf(getIntent().getIntExtra(EXTRA_SCENE, 0)));
        showState();
        VipInfoManager.getInstance().refresh(false, new vipcallback.RefreshCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(int code) {
                showState();
            }
        });
    }

    private void buy() {
        BuyVipConfig config = BuyVipConfig.getInstance();
        controller.confirmOrderDefault(config.getGoodsNo(), "", config.getPayMode(), false);
    }

    private void showState() {
        VipManager vip = VipManager.getInstance();
        stateView.setText(vip.isVip()
                ? getString(R.string.vip_date_2, vip.isSvip() ? "SVIP" : "VIP", vip.getVipInfo().getExpireDate())
                : getString(R.string.vip_logintip_2));
    }

    @Override
    protected void onResume() {
        super.onResume();
        showState();
        controller.checkSignResultDelayed();
    }

    @Override
    protected void onDestroy() {
        controller.onDestroy();
        super.onDestroy();
    }
}
