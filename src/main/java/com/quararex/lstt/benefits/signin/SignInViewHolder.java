/*
 * Binds one SignInModel to a sign-in day cell and, for today's unsigned day, starts the sign-in on
 * tap. bind first styles the cell as signed or unsigned, then a separate day-7 check overrides the
 * label, color and image. Because recycled holders keep their old state, each branch sets padding,
 * listeners and visibility anew.
 */
package com.quararex.lstt.benefits.signin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quararex.lstt.benefits.BenefitHelper;
import com.quararex.lstt.benefits.R;
import com.quararex.lstt.benefits.message.SignInClickMessage;
import com.quararex.lstt.benefits.util.BenefitsClickMainActionHelper;
import com.quararex.lstt.benefits.util.ClickUtil;

import messaging.MessageBus;

/**
 * <p>描述：签到的item数据展示ViewHolder</p>
 * <p>1.是否连续签到是否当前日期，分别显示</p>
 * <p>2.是否最后一天</p>
 */
public class SignInViewHolder extends RecyclerView.ViewHolder {

    private final TextView textDay;
    private final TextView textReward;
    private final ImageView imgReward;

    public SignInViewHolder(@NonNull View itemView) {
        super(itemView);
        textDay = (TextView) itemView.findViewById(R.id.text_day);
        textReward = (TextView) itemView.findViewById(R.id.text_reward);
        imgReward = (ImageView) itemView.findViewById(R.id.img_reward);
    }

    public void bind(int position, SignInModel signInModel) {
        Context context = itemView.getContext();
        if (context == null) {
            return;
        }
        // The reward amount is set before the branches; the signed branch then hides it.
        textReward.setText(String.valueOf(signInModel.getRewardExp()));
        textReward.setTextSize(10);
        if (signInModel.isSignIn()) {
            textDay.setPadding(0, 0, 0, 0);
            // Listeners are cleared so that a holder reused from today's cell cannot start a
            // sign-in for an already signed day.
            textDay.setOnClickListener(null);
            // An empty BitmapDrawable replaces any earlier background.
            textDay.setBackgroundDrawable(new BitmapDrawable());
            textDay.setText(context.getString(R.string.mine_sign_in_label));
            textReward.setVisibility(View.INVISIBLE);
            textDay.setTextColor(Color.parseColor("#FF5C00"));
            imgReward.setImageResource(R.drawable.benefits_signin_ready_102721);
            itemView.setOnClickListener(null);
        } else {
            textReward.setVisibility(View.VISIBLE);
            textDay.setPadding(0, 0, 0, 0);
            // Cleared first and reattached below only for today, so unsigned past or future days
            // are not clickable.
            textDay.setOnClickListener(null);
            itemView.setOnClickListener(null);
            textDay.setBackgroundDrawable(new BitmapDrawable());
            textDay.setTextColor(Color.parseColor("#333333"));
            textDay.setText(String.format(context.getString(R.string.mine_sign_in_day), signInModel.getDay()));
            if (signInModel.isToday()) {
                // itemView and textDay get the same handler body, and noMultipleClick returning
                // false drops repeated taps. Each accepted tap posts SignInClickMessage on the
                // "benefit_exit" channel, logs the click, calls SignInUtils.signIn with the tapped
                // view and updates the main click action.
                itemView.setOnClickListener(v -> {
                    if (!ClickUtil.noMultipleClick()) {
                        return;
                    }
                    MessageBus.post("benefit_exit", new SignInClickMessage());
                    BenefitHelper.event("wf_welfare_sign_click", "icon", null, null, null);
                    SignInUtils.signIn(context, v, false);
                    BenefitsClickMainActionHelper.updateClickMainAction();
                });
                textDay.setOnClickListener(v -> {
                    if (!ClickUtil.noMultipleClick()) {
                        return;
                    }
                    MessageBus.post("benefit_exit", new SignInClickMessage());
                    SignInUtils.signIn(context, v, false);
                    BenefitsClickMainActionHelper.updateClickMainAction();
                    BenefitHelper.event("wf_welfare_sign_click", "icon", null, null, null);
                });
            }
        }
        // Runs after the branches, so on day 7 its text, color and image replace whatever the
        // signed or unsigned branch set, including the signed label.
        if (signInModel.getDay() == 7) {
            // The 15 dp value goes through dp2px and is truncated, for example to 30 px at density
            // 2.0.
            textReward.setPadding(0, (int) IntegralSignInUtils.dp2px(context, 15), 0, 0);
            textDay.setText(context.getString(R.string.mine_sign_in_tixian_day));
            textDay.setTextColor(Color.parseColor("#D60000"));
            imgReward.setImageResource(R.drawable.benefits_tixian_day);
        } else {
            // Resets the day-7 top padding for recycled holders; the image choice repeats the
            // signed-state rule.
            textReward.setPadding(0, 0, 0, 0);
            imgReward.setImageResource(signInModel.isSignIn() ? R.drawable.benefits_signin_ready_102721 : R.drawable.benefits_qiandao_item_coin_102721);
        }
    }
}
