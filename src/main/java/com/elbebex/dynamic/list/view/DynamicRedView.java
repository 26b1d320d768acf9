/*
 * Badge overlay that shows a text label, a number or a red dot depending on a type code, and hides
 * itself again after a click. Its child views exist only after onFinishInflate, so show, hideAll
 * and reportClick need inflation first. show gates display on two global switches and on a
 * per-page last-click time. reportClick writes that time, which is what suppresses the badge on
 * later show calls.
 */
package com.elbebex.dynamic.list.view;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elbebex.core.config.BadgeSettingConf;
import com.elbebex.core.dynamic.list.R;

import feature.FeatureSwitch;

import common.AppContextHolder;
import common.DynamicPrefs;

public class DynamicRedView extends FrameLayout {
    public String badgeId;

    public DynamicRedView(@NonNull Context context) {
        super(context);
    }

    public DynamicRedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicRedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public View dotView;
    public TextView numView;
    public TextView textView;

    public final void hideAll() {
        textView.setVisibility(View.GONE);
        numView.setVisibility(View.GONE);
        dotView.setVisibility(View.GONE);
    }

    public void show(String badgeId, int page, String type, String value, String showTime) {
        hideAll();
        if (!FeatureSwitch.isEnabled()) {
            return;
        }
        if (!BadgeSettingConf.getInstance().isSwitchOn()) {
            return;
        }
        long lastShowTime = DynamicPrefs.getLastClickTime(AppContextHolder.getAppContext(), page);
        // Without showTime, a badge never returns once any click has been recorded for the page.
        if (TextUtils.isEmpty(showTime)&&lastShowTime!=0) {
            return;
        }
        if(!TextUtils.isEmpty(showTime)) {
            // showTime is read as hours: for "1.5" the badge stays hidden until 5,400,000 ms have
            // passed since the last click. A non-numeric value throws NumberFormatException.
            boolean left = System.currentTimeMillis()-lastShowTime < Float.parseFloat(showTime) * 60 * 60 * 1000;
            if (left){
                return;
            }
        }

        if ("1".equals(type)){
            textView.setVisibility(View.VISIBLE);
            textView.setText(value);

        }
        if ("5".equals(type)){
            numView.setVisibility(View.VISIBLE);
            numView.setText(value);

        }if ("3".equals(type)){
            dotView.setVisibility(View.VISIBLE);
        }
        // Only the three known type codes record the badge id, both in the field and per page in
        // preferences. Other codes show nothing and leave the id unchanged.
        if("1".equals(type)|| "5".equals(type)|| "3".equals(type)){
            this.badgeId = badgeId;
            DynamicPrefs.saveBadgeId(AppContextHolder.getAppContext(), badgeId,page);
        }

    }
    public void reportClick(int page, String price) {
        if (textView.getVisibility() == GONE&&numView.getVisibility() == GONE &&dotView.getVisibility() == GONE){
            return;
        }

        if (TextUtils.isEmpty(badgeId)){
            return;
        }

        // An empty or positive price records the click; zero or a negative price returns without
        // hiding the badge.
        if(!TextUtils.isEmpty(price)) {
            float p = Float.parseFloat(price);
            if (p <= 0) {
                return;
            }
        }
        DynamicPrefs.setLastClickTime(AppContextHolder.getAppContext(),page,System.currentTimeMillis());
        // The Handler binds to the calling thread's looper, so this must run on a looper thread;
        // the badge disappears 500 ms after the click is recorded.
        new Handler().postDelayed(this::hideAll,500);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dynamic_red_view, this, false);
        dotView = inflate.findViewById(R.id.red_dot);
        numView = inflate.findViewById(R.id.red_num);
        textView = inflate.findViewById(R.id.red_text);
        addView(inflate);
    }
}
