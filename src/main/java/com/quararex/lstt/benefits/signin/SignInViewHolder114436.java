/*
 * New-style sign-in cell that replaces the base binding entirely and does not call super.bind. It
 * shows one status line (the signed label or the reward amount) and a coin or day-7 image, and it
 * highlights today's cell. Only today's unsigned cell is clickable, and the holder handles that
 * tap itself as the OnClickListener.
 */
package com.quararex.lstt.benefits.signin;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quararex.lstt.benefits.BenefitHelper;
import com.quararex.lstt.benefits.R;
import com.quararex.lstt.benefits.message.SignInClickMessage;
import com.quararex.lstt.benefits.util.BenefitsClickMainActionHelper;
import com.quararex.lstt.benefits.util.ClickUtil;

import utils.ActivityLauncher;

import messaging.MessageBus;

public class SignInViewHolder114436 extends SignInViewHolder implements View.OnClickListener {

    private final TextView textStatus;
    /**
     * Its own reference to img_reward, looked up again in this constructor; bind uses this one
     * rather than the parent's private field.
     */
    private final ImageView imgReward;

    public SignInViewHolder114436(@NonNull View itemView) {
        super(itemView);
        textStatus = itemView.findViewById(R.id.text_status);
        imgReward = itemView.findViewById(R.id.img_reward);
    }

    @Override
    public void bind(int position, SignInModel signInModel) {
        Context context = itemView.getContext();
        if (context == null) {
            return;
        }
        if (signInModel.isSignIn()) {
            textStatus.setText(context.getString(R.string.benefit_sign_in_label_114436));
        } else if (signInModel.getDay() == 7) {
            textStatus.setText(signInModel.getRewardExp() + context.getString(R.string.benefit_yuan));
        }else{
            textStatus.setText(signInModel.getRewardExp());
        }
        if (signInModel.getDay() == 7) {
            imgReward.setPadding(0, 0, 0, 0);
            imgReward.setImageResource(R.drawable.benefits_tixian_day_114436);
        } else {
            // Regular coin images get 6 dp of padding on both sides, converted to pixels by
            // ActivityLauncher.dpToPx; the day-7 image gets none.
            int padding = ActivityLauncher.dpToPx(context, 6);
            imgReward.setPadding(padding, 0, padding, 0);
            imgReward.setImageResource(signInModel.isSignIn() ? R.drawable.benefits_coin_finish_114436 : R.drawable.benefits_coin_114436 );
        }
        // Today's cell is highlighted whether or not it is signed.
        if (signInModel.isToday()){
            textStatus.setTextColor(Color.parseColor("#FA6400"));
            itemView.setBackgroundResource(R.drawable.benefit_signin_item_light_bg_114436);
        }else {
            textStatus.setTextColor(Color.parseColor("#B5B5B5"));
            itemView.setBackgroundResource(R.drawable.benefit_signin_item_bg_114436);
        }
        // Cleared in every other case, so a recycled holder from today's cell does not keep the
        // handler.
        if (signInModel.isToday() && !signInModel.isSignIn()){
            itemView.setOnClickListener(this);
        }else {
            itemView.setOnClickListener(null);
        }
    }

    @Override
    public void onClick(View v) {
        // Repeated taps rejected by noMultipleClick are ignored. Accepted taps follow the same
        // steps as the base holder's tap handler, using the tapped view's own context.
        if (!ClickUtil.noMultipleClick()) {
            return;
        }
        MessageBus.post("benefit_exit", new SignInClickMessage());
        BenefitHelper.event("wf_welfare_sign_click", "icon", null, null, null);
        SignInUtils.signIn(v.getContext(), v, false);
        BenefitsClickMainActionHelper.updateClickMainAction();
    }
}
