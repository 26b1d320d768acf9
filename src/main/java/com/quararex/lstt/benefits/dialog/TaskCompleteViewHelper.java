/*
 * Binds a task-completion response to the popup layout and handles its clicks for either host,
 * TaskCompleteDialog or TaskCompleteDialogActivity. initView must be called first, because it
 * stores the host and context and looks up the views that setUpData later fills. setUpData picks
 * the title from the task code, decides whether the extra-reward button shows, toggles the reward
 * rows and logs a show event. onClick then uses the same hasExtraReward decision to choose the OK
 * button's action before closing the host through tryDismiss.
 */
package com.quararex.lstt.benefits.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quararex.lstt.benefits.IntegralTaskManager;
import com.quararex.lstt.benefits.IntegralType;
import com.quararex.lstt.benefits.R;
import com.quararex.lstt.benefits.model.TaskCompleteResponse;

import java.util.Locale;

import org.json.JSONObject;

import utils.ActivityLauncher;

import logging.Logger;

import core.Analytics;

public class TaskCompleteViewHelper implements View.OnClickListener {
    private TextView mTextTitleView;
    private TextView mTextConfirmView;
    private TextView mTextGotoVideoView;
    private TextView mTextExpView;
    private TextView mTextEggView;
    private View mRlExpView;
    private View mRlEggView;
    private TaskCompleteResponse mResponse;
    /**
     * Set by setUpData and read by eventShow and onClick. It stays false until data is bound, so
     * until then the OK button behaves as a plain confirm.
     */
    private boolean hasExtraReward = false;
    private int mCountSeconds = 3;
    /**
     * The host passed to initView; tryDismiss checks its runtime type to decide how to close it.
     */
    private Object attach;
    private Context context;

    private void eventClk(Integer clickType) {
        JSONObject param = new JSONObject();
        try {
            param.put("clicktype", clickType);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    private void eventShow() {
        // Depends on hasExtraReward, so it has to run after setUpData decides that flag, which is
        // why it is the last step there.
        String event = hasExtraReward ? "eggs_task_rewardpop_show" : "eggs_task_noticepop_show";
        Analytics.onEvent(event);
    }

    private void showVideoAd() {
        // Reads mResponse, which setUpData stores; a toast is shown only when its code is null.
        if (mResponse.getCode() == null) {
            ActivityLauncher.showToast("激励视频加载失败");
        }
    }

    private void tryDismiss() {
        try {
            // Only the two known host types are closed; any other attach value, including null
            // before initView, does nothing. Exceptions while closing are logged rather than
            // thrown.
            if (attach instanceof TaskCompleteDialog) {
                ((TaskCompleteDialog) attach).dismiss();
            } else if (attach instanceof TaskCompleteDialogActivity) {
                ((TaskCompleteDialogActivity) attach).finish();
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public void initView(Object attach, Context context, View rootView) {
        this.attach = attach;
        this.context = context;
        // Taps on the root background count as close taps, handled in onClick alongside the close
        // icon.
        rootView.setOnClickListener(this);
        rootView.findViewById(R.id.img_close).setOnClickListener(this);
        mTextTitleView = rootView.findViewById(R.id.text_title);
        mTextConfirmView = rootView.findViewById(R.id.text_confirm);
        mTextGotoVideoView = rootView.findViewById(R.id.text_goto_video);
        mTextExpView = rootView.findViewById(R.id.text_exp);
        mTextEggView = rootView.findViewById(R.id.text_egg);
        mRlExpView = rootView.findViewById(R.id.rl_exp);
        mRlEggView = rootView.findViewById(R.id.rl_egg);
        View btnOK = rootView.findViewById(R.id.btn_ok);
        btnOK.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // For the OK button, the click type is 1 with an extra reward and null without one; both
        // paths close the host afterwards.
        if (view.getId() == R.id.img_close || view.getId() == R.id.root) {
            tryDismiss();
        } else if (view.getId() == R.id.btn_ok) {
            if (hasExtraReward) {
                eventClk(1);
                showVideoAd();
            } else {
                eventClk(null);
            }
            tryDismiss();
        }
    }

    public void setUpData(TaskCompleteResponse response) {
        if (response == null) {
            return;
        }
        mResponse = response;
        String text = null;
        // Five task codes map to titles. Any other code falls through with text still null, and
        // the next line turns that into an empty title.
        if (IntegralType.CONN_SUCCESS == response.getCode()) {
            text = context.getString(R.string.integral_conn_task_complete);
        } else if (IntegralType.FEED_REFRESH == response.getCode()) {
            text = context.getString(R.string.integral_refresh_feed_task_complete);
        } else if (IntegralType.FEEDS == response.getCode()) {
            text = context.getString(R.string.integral_read_feed_task_complete);
        } else if (IntegralType.VIDEO == response.getCode()) {
            text = context.getString(R.string.integral_read_video_task_complete);
        } else if (IntegralType.EGGS_MANOR == response.getCode()) {
            text = context.getString(R.string.integral_play_egg_task_complete);
        }
        text = text == null ? "" : text;
        mTextTitleView.setText(text);
        Logger.debug("fxa->" + response.toString());
        // Both conditions are needed: the response must flag extra rewards with 1, and
        // IntegralTaskManager must report the reward switch on for this code. Otherwise the plain
        // confirm text is shown.
        if (response.getHasExtraRewards() == 1 && IntegralTaskManager.isTaskRewardSwitch(mResponse.getCode())) {
            hasExtraReward = true;
            mTextConfirmView.setVisibility(View.GONE);
            mTextGotoVideoView.setVisibility(View.VISIBLE);
            String tips = context.getString(R.string.integral_text_goto_video);
            mTextGotoVideoView.setText(tips);
        } else {
            hasExtraReward = false;
            mTextConfirmView.setVisibility(View.VISIBLE);
            mTextGotoVideoView.setVisibility(View.GONE);
        }
        // Each reward row shows only for a positive amount, so zero or negative values hide it.
        if (response.getRewardsEggs() > 0) {
            mRlEggView.setVisibility(View.VISIBLE);
        } else {
            mRlEggView.setVisibility(View.GONE);
        }
        if (response.getRewardsExp() > 0) {
            mRlExpView.setVisibility(View.VISIBLE);
        } else {
            mRlExpView.setVisibility(View.GONE);
        }
        // Formats as a plus sign followed by the number, so 20 becomes "+20"; the text is set even
        // when its row is hidden.
        mTextExpView.setText(String.format(Locale.getDefault(), "%s%d", "+", response.getRewardsExp()));
        mTextEggView.setText(String.format(Locale.getDefault(), "%s%d", "+", response.getRewardsEggs()));
        eventShow();
    }
}
