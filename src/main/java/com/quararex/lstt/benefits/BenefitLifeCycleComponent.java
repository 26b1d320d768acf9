package com.quararex.lstt.benefits;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;

import com.elbebex.core.model.WkAccessPoint;
import com.elbebex.core.utils.DefaultLifeCycleObserver;
import com.quararex.lstt.benefits.surprise.BenefitSurpriseHelper;

import bluefay.app.TabHostActivity;
import common.EventCallback;
import config.ConfigReader;

/**
 * The connect benefit of the main screen: while the screen shows and the connect-benefit entrance
 * is on (config link_welfareentrance, whole_switch 1), a new connection takes the user to the
 * Benefits tab, where the connection reward is collected. It also hands the screen's resume,
 * pause and destroy to the surprise overlay (BenefitSurpriseHelper).
 */
public class BenefitLifeCycleComponent implements DefaultLifeCycleObserver {
    private final Activity activity;
    private boolean resumed;

    public BenefitLifeCycleComponent(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        resumed = true;
        BenefitSurpriseHelper.INSTANCE.onResume(activity);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        resumed = false;
        BenefitSurpriseHelper.INSTANCE.onPause(activity);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        BenefitSurpriseHelper.INSTANCE.onDestroy(activity);
    }

    /**
     * True when the event is taken; the callback then gets 1 once the Benefits tab shows, else 0.
     */
    public boolean onConnect(WkAccessPoint ap, int state, EventCallback callback) {
        if (!resumed || ConfigReader.getInt("link_welfareentrance", "whole_switch", 0) != 1) {
            return false;
        }
        boolean shown = false;
        if (activity instanceof TabHostActivity && ((TabHostActivity) activity).hasTab("Benefits")) {
            ((TabHostActivity) activity).selectTabByTag("Benefits");
            shown = true;
        }
        if (callback != null) {
            callback.onResult(shown ? 1 : 0, null, ap);
        }
        return true;
    }
}
