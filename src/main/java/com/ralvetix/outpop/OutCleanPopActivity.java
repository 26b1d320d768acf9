package com.ralvetix.outpop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbebex.tools.clean.R;

import java.util.HashMap;
import java.util.Map;

import app.outpop.OutPopManager;
import core.Analytics;
import launcher.ActivityLauncher;

/**
 * The clean pop-up shown while the app is in the background: a card that offers a cleanup.
 * Extras: "style" (2 = the middle of the screen), "scene" (what triggered it), "show_duration"
 * (seconds before it closes itself, 0 = stays) and "top_cancel" (whether the corner close shows).
 * The enter button opens the clean screen (wifi.intent.action.APP_CLEAN_ENTRY).
 */
public class OutCleanPopActivity extends Activity implements View.OnClickListener {
    public String scene;
    public int style;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifitools_clean_activity_out_install);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.setAttributes(params);

        Intent intent = getIntent();
        scene = intent.getStringExtra("scene");
        style = intent.getIntExtra("style", 0);
        int showDuration = intent.getIntExtra("show_duration", 0);
        boolean topCancel = intent.getBooleanExtra("top_cancel", true);

        ((ImageView) findViewById(R.id.iv_apk_icon)).setImageResource(R.drawable.launcher_icon);
        ((TextView) findViewById(R.id.tv_install_content)).setText(R.string.wifitools_clean_out_clean_content);
        TextView enter = findViewById(R.id.tv_pop_enter);
        enter.setText(R.string.wifitools_clean_btn_cleaning);
        enter.setOnClickListener(this);
        findViewById(R.id.tv_pop_cancel).setOnClickListener(this);
        View close = findViewById(R.id.iv_right_cancel);
        close.setOnClickListener(this);
        close.setVisibility(topCancel ? View.VISIBLE : View.GONE);

        OutPopManager.getInstance().recordPopShown(scene, 1);
        if (style == 2) {
            OutPopManager.getInstance().recordMiddlePopShown();
        }
        report("cl_pop_show");
        if (showDuration > 0) {
            new Handler().postDelayed(this::finish, showDuration * 1000L);
        }
    }

    private void report(String eventId) {
        Map<String, Object> params = new HashMap<>();
        params.put("source", scene);
        params.put("style", style);
        Analytics.onExtEvent(eventId, params);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_pop_enter) {
            report("cl_pop_click");
            Intent intent = new Intent("wifi.intent.action.APP_CLEAN_ENTRY");
            intent.setPackage(getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("jump_action", "wifi.intent.action.clean");
            intent.putExtra("from", "push");
            ActivityLauncher.startActivity(this, intent);
        } else {
            report("cl_pop_close");
        }
        finish();
    }
}
