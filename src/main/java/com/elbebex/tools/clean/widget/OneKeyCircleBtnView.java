/*
 * Top circle widget of the home screen: it inflates its layout, moves its content below the status
 * bar and opens the cleaning screen from its button. Every constructor leads into init, which
 * looks up the child views, sets the click handler and ends with refreshState. refreshState can be
 * called again later to switch between the red storage-usage look and the blue normal look.
 */
package com.elbebex.tools.clean.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.display.DisplayUtils;

import com.elbebex.tools.clean.alone.R;

import lib.core.analytics.EventTracker;
import lib.core.storage.info.helper.StorageInfo;
import lib.core.tools.util.CleanUtils;
import lib.core.ui.bar.StatusBarUtils;
import lib.util.android.AppUtils;

public class OneKeyCircleBtnView extends RelativeLayout {
    public ConstraintLayout containerLayout;
    public Context context;
    public RelativeLayout circleContainer;
    public TextView descNumText;
    public TextView descText;
    public TextView actionButton;

    public OneKeyCircleBtnView(Context context) {
        super(context);
        init(context);
    }

    public OneKeyCircleBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OneKeyCircleBtnView(Context context, AttributeSet attrs, int struct) {
        super(context, attrs, struct);
        init(context);
    }

    /**
     * Needs an Activity context, because the status bar height lookup casts the stored context to
     * Activity.
     */
    public void init(Context context) {
        this.context = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_home_top_circle, this, true);
        circleContainer = rootView.findViewById(R.id.rel_container);
        containerLayout = rootView.findViewById(R.id.linear_container);
        ImageView mAnimationImg = rootView.findViewById(R.id.iv_controller_img);
        descNumText = rootView.findViewById(R.id.tv_controller_des_num);
        descText = rootView.findViewById(R.id.tv_controller_des);
        actionButton = rootView.findViewById(R.id.tv_controller_btn);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) containerLayout.getLayoutParams();
        // Places the container 50 dp plus the status bar height from the top, so the content
        // starts below the status bar rather than under it.
        layoutParams.topMargin = DisplayUtils.dpToPx(50f) + StatusBarUtils.getStatusBarHeight((Activity) OneKeyCircleBtnView.this.context);
        actionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.onEvent("cl_cleanbtn_click");
                // setPackage limits this implicit action to the app's own package, so only one of
                // its own activities can receive it.
                Intent intent = new Intent("wifi.intent.action.clean");
                intent.setPackage(OneKeyCircleBtnView.this.context.getPackageName());
                AppUtils.startActivitySafely(OneKeyCircleBtnView.this.context, intent);
            }
        });
        // Called last so that every view looked up above exists before its state is set.
        refreshState();
    }

    public void setTotalSize(long size) {
    }

    public void refreshState() {
        // The percent is truncated, so 64.8 shows as 64%. The red button text matches the warning
        // background set just above.
        if (CleanUtils.needsClean(context)) {
            circleContainer.setBackgroundResource(R.drawable.home_top_onkey_bg);
            Double value = Double.valueOf(StorageInfo.Companion.getInstance().getStorageUsagePercent(getContext()));
            descNumText.setText(value.intValue() + "%");
            actionButton.setTextColor(getResources().getColor(R.color.home_content_red));
        } else {
            circleContainer.setBackgroundResource(R.drawable.home_top_onkey_blue_bg);
            descText.setText(getResources().getString(R.string.main_home_top_clean_state_blue));
            descNumText.setText("～");
            actionButton.setTextColor(getResources().getColor(R.color.color_1971FF));
        }
    }
}
