/*
 * Activity with no UI that reads the "from" extra, reports analytics for that source, resolves a
 * target intent, starts it and finishes. Local push opens report a push click and an app open,
 * then parse the action extra. evt_uri opens log an optional event and parse jump_uri. Any other
 * source, including none, is treated as a shortcut and builds its intent from the scheme extra.
 * When no intent results, the activity finishes without launching anything.
 */
package com.elbebex.tools.clean.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.localpush.LocalPushManager;

import com.elbebex.tools.clean.main.utils.ShortcutHelper;

import java.util.HashMap;

import routing.RequestHelper;

import org.json.JSONException;
import org.json.JSONObject;

import common.ActivityLauncher;

import logging.Logger;

import appcore.Analytics;

public class ShortcutDispatchActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent myIntent = getIntent();
        String from = myIntent.getStringExtra("from");
        Intent intent = null;
        if (TextUtils.equals("localpush", from)) {
            Logger.debug("zzzPush reportOpenStyle 3");
            String pushType = myIntent.getStringExtra("serialnum");
            String scene = myIntent.getStringExtra("scene");
            String serialType = myIntent.getStringExtra("type");
            // -1 marks a missing businesstype extra.
            int businessType = myIntent.getIntExtra("businesstype", -1);

            // A push without serialnum or businesstype gets no analytics and no intent, so the
            // activity just finishes.
            if (!TextUtils.isEmpty(pushType) && businessType != -1) {
                LocalPushManager.INSTANCE.sendSerialPush(pushType, businessType);

                HashMap<String, String> params = new HashMap<>();
                params.put("source", "nativepush");
                if (!TextUtils.isEmpty(scene)) {
                    params.put("scene", scene);
                }
                if (!TextUtils.isEmpty(serialType)) {
                    params.put("type", serialType);
                }
                params.put("serialnum", pushType);
                // Scene and type are added only when present, while source and serialnum are
                // always sent.
                Analytics.onExtEvent("inn_nativepush_click", new JSONObject(params));
                Analytics.reportOpenStyle(3);

                // A JSONException from put is only logged, so appopen is still reported with
                // whatever fields were added before it.
                JSONObject aobj = new JSONObject();
                try {
                    aobj.put("openstyle", Integer.toString(3));
                    aobj.put("isactive", "1");
                    aobj.put("activity", getClass().getSimpleName());
                } catch (JSONException e) {
                    Logger.error(e);
                }
                Analytics.onEvent("appopen", aobj);
                Logger.debug("appopenlog:" + aobj);

                intent = RequestHelper.parseIntent(this, myIntent
                        .getStringExtra("action"));
            }
        } else if (TextUtils.equals("evt_uri", from)) {
            String evtId = myIntent.getStringExtra("evt");
            String evtExt = myIntent.getStringExtra("evt_ext");
            // The event is logged only with a non-empty id, and evt_ext is passed as it is, even
            // when null.
            if (!TextUtils.isEmpty(evtId)) {
                Analytics.onEventExt(evtId, evtExt);
            }

            // The jump target is parsed whether or not an event id was given.
            intent = RequestHelper.parseIntent(this, myIntent.getStringExtra("jump_uri"));
        } else {
            String id = myIntent.getStringExtra("dynId");
            String scheme = myIntent.getStringExtra("scheme");
            String title = myIntent.getStringExtra("title");

            intent = ShortcutHelper.buildShortcutIntent(this, scheme);

            // The click is reported only for shortcuts that carry a dynId, but the intent is built
            // either way.
            if (!TextUtils.isEmpty(id)) {
                HashMap<String, Object> extra = new HashMap<>();
                extra.put("choice", id);
                extra.put("title", title);
                extra.put("scheme", scheme);
                Analytics.onExtEvent("cl_dynclick", extra);
            }
        }

        if (intent == null) {
            finish();
            return;
        }
        // Finishes right after launching, so this activity does not remain open behind the target.
        ActivityLauncher.start(this, intent);

        finish();
    }
}
