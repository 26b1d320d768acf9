/*
 * Home-screen header made of six CardViewFive cards. The constructor wires each card's click to
 * report its position, and refresh rebuilds the title, status text and icon of every card. Card
 * one shows whether cleaning is needed and, when it is, the storage usage in red. Card two stays
 * red until a speed-up animation has been shown within a cool-down read from preferences. Cards
 * three to six show fixed text. The host sets a listener through setOnItemClick and calls refresh
 * whenever the shown state should be worked out again.
 */
package com.elbebex.tools.clean.main.view;

import app.common.helper.prefs.PrefUtils;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.elbebex.tools.clean.alone.R;

import lib.core.storage.info.helper.StorageInfo;
import lib.core.tools.util.CleanUtils;

public final class HomeHeadCardView extends FrameLayout {
    public View rootView;

    /**
     * Receives the card's 1-based position: 1 for cardFive1 through 6 for cardFive6.
     */
    public interface ItemClickListener {
        public void onItemClick(int index);
    }

    public ItemClickListener itemClickListener;

    public HomeHeadCardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        rootView = LayoutInflater.from(context).inflate(R.layout.view_home_head_card_layout, this, true);

        ((CardViewFive) rootView.findViewById(R.id.cardFive1)).setOnClickListener(view -> {
            // The listener is read at click time, so it may be set or replaced after construction.
            // With no listener set, a click does nothing.
            if (itemClickListener != null)
                itemClickListener.onItemClick(1);
        });
        ((CardViewFive) rootView.findViewById(R.id.cardFive2)).setOnClickListener(view -> {
            if (itemClickListener != null)
                itemClickListener.onItemClick(2);
        });
        ((CardViewFive) rootView.findViewById(R.id.cardFive3)).setOnClickListener(view -> {
            if (itemClickListener != null)
                itemClickListener.onItemClick(3);
        });
        ((CardViewFive) rootView.findViewById(R.id.cardFive4)).setOnClickListener(view -> {
            if (itemClickListener != null)
                itemClickListener.onItemClick(4);
        });
        ((CardViewFive) rootView.findViewById(R.id.cardFive5)).setOnClickListener(view -> {
            if (itemClickListener != null)
                itemClickListener.onItemClick(5);
        });
        ((CardViewFive) rootView.findViewById(R.id.cardFive6)).setOnClickListener(view -> {
            if (itemClickListener != null)
                itemClickListener.onItemClick(6);
        });
    }


    public final ItemClickListener getOnItemClick() {
        return itemClickListener;
    }

    public final void setOnItemClick(ItemClickListener listener) {
        itemClickListener = listener;
    }

    private int getRedColor() {
        return getContext().getResources().getColor(R.color.home_content_red);
    }

    private int getGreenColor() {
        return getContext().getResources().getColor(R.color.home_content_green);
    }

    /**
     * Reads the cleaning state, storage usage and preferences on every call and rebinds all six
     * cards, so each call replaces the content of every card.
     */
    public void refresh() {
        if (CleanUtils.needsClean(getContext())) {
            // intValue drops the fraction, so 73.9 is shown as 73.
            Double value = Double.valueOf(StorageInfo.Companion.getInstance().getStorageUsagePercent(rootView.getContext()));
            int valueInt = value.intValue();
            String strCount = valueInt + "%";
            // The label prefix is four characters long, so the end index strCount.length() + 4
            // covers the whole text. For 73% that is 3 + 4 = 7, the full length of the
            // seven-character string, so all of it is colored red.
            SpannableString statusSpannableString = CleanUtils.getColoredText("存储占用" + strCount, 0, strCount.length() + 4, getRedColor());
            ((CardViewFive) rootView.findViewById(R.id.cardFive1)).bind(new CardViewFive.CardItem(
                    "手机清理",
                    statusSpannableString,
                    R.drawable.main_tools_clean_warning
            ));
        } else {
            ((CardViewFive) rootView.findViewById(R.id.cardFive1)).bind(new CardViewFive.CardItem(
                    "手机清理",
                    new SpannableString(getResources().getString(R.string.main_home_card_state_blue)),
                    R.drawable.main_tools_clean_normal
            ));
        }

        // Cool-down length in minutes, 10 when unset. A stored show time of 0 means the animation
        // has never been shown.
        int minute = PrefUtils.getInt("tools_cd_duration", 10);
        long lastShowTime = PrefUtils.getLong("access_anim_show_time", 0L);
        // Warn unless the speed-up animation was shown within the cool-down period
        boolean isAccess = !(lastShowTime != 0 && System.currentTimeMillis() - lastShowTime <= minute * 60 * 1000);
        String accessNormalText = getResources().getString(R.string.home_access_normal);
        String accessWarningText = getResources().getString(R.string.home_access_warning);
        ((CardViewFive) rootView.findViewById(R.id.cardFive2)).bind(new CardViewFive.CardItem(
                "手机加速",
                isAccess ? CleanUtils.getColoredText(accessWarningText, 0, accessWarningText.length(), getRedColor()) : new SpannableString(accessNormalText),
                R.drawable.main_tools_access
        ));

        ((CardViewFive) rootView.findViewById(R.id.cardFive3)).bind(new CardViewFive.CardItem(
                "手机降温",
                new SpannableString("缓解手机发热"),
                R.drawable.main_tools_cool
        ));

        ((CardViewFive) rootView.findViewById(R.id.cardFive4)).bind(new CardViewFive.CardItem(
                "摄像头检测",
                new SpannableString("室内安全无异常"),
                R.drawable.main_tools_camera_detection
        ));

        ((CardViewFive) rootView.findViewById(R.id.cardFive5)).bind(new CardViewFive.CardItem(
                "WiFi安全检测",
                new SpannableString("检测网络安全"),
                R.drawable.main_tools_safe_scan
        ));

        ((CardViewFive) rootView.findViewById(R.id.cardFive6)).bind(new CardViewFive.CardItem(
                "免费连接网络",
                new SpannableString("安全快速稳定"),
                R.drawable.main_tools_connect
        ));
    }
}
