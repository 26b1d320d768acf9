/*
 * Acts as a pass-through activity launched with a card. It starts a sticky service, then builds a
 * target intent from the parcelable "model" extra according to the card type, or uses a
 * healthy-travel screen when there is no model. It launches the target either on its own or behind
 * a proxy launch intent, depending on DynamicPrefs, and then finishes.
 */
package com.elbebex.tools.widget.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import sticky.StickyServiceHost;

import com.elbebex.tools.widget.model.CardModel;

import common.Logger;

import core.AppContextHolder;
import core.DynamicPrefs;

import cards.CardNavigator;

import intents.RequestHelper;

public class CardTransitActivity extends Activity implements StickyServiceHost {

    /**
     * source is sent as the "type" extra and type as "subPkg", while the "source" extra is always
     * "widget". A failure to start the service is only logged.
     */
    public final void startStickyService(String source, String type) {
        try {
            Context context = AppContextHolder.get();
            Intent intent = new Intent("wifi.intent.action.STICKY_SERVICE");
            intent.setPackage(context.getPackageName());
            intent.putExtra("source", "widget");
            intent.putExtra("type", String.valueOf(source));
            intent.putExtra("subPkg", type);
            context.startService(intent);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        startStickyService("activity", getPackageName());

        // Without extras no target is built, but the activity still finishes.
        if(getIntent() != null && getIntent().getExtras() != null) {
            CardModel item = (CardModel) getIntent().getExtras().getParcelable("model");
            Intent intent = null;
            if (item != null) {
                switch (item.type) {
                    case 0:
                    // Types 0 and 1 share the same intent builder; type 2 uses the Alipay one.
                    case 1:
                        intent = CardNavigator.createIntent(this, item);
                        break;
                    case 2:
                        intent = CardNavigator.createAlipayIntent(this, item);
                        break;
                }
            } else {
                intent = new Intent("wifi.intent.action.HealthyTravel");
                intent.setPackage(getPackageName());
            }

            if (intent == null) {
                // An unknown card type has no target, so nothing is launched.
            } else if (!DynamicPrefs.isStickyEnabled()) {
                // With sticky mode off, the target starts on its own.
                startActivity(intent);
            } else {
                Intent proxyIntent = RequestHelper.createLaunchIntent(this);
                proxyIntent.putExtra("openstyle", "666");

                // startActivities puts the last intent on top, so the target is shown first and
                // backing out of it lands on the proxy launch screen.
                startActivities(new Intent[]{
                        proxyIntent,
                        intent
                });
            }
        }

        // Every path reaches finish, so this activity never stays on screen.
        finish();
    }
}
