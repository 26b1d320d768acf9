/*
 * Toolbar view with a title and left and right slots, each holding an icon and a text, inflated
 * into itself by the three-argument constructor. All four slot views forward their clicks to a
 * single OnClickChildListener, which tells them apart by the clicked view. setModeAndTitle only
 * stores the page type and the title; showTitleMode, showSelectAllLeft and showNormalMode then
 * switch which slots are visible. The "photo_global" and "photo_album_detail" page types are
 * handled specially.
 */
package com.elbebex.filemanager.main.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import listener.OnClickChildListener;

import com.elbebex.tools.filemanager.R;

public class MultiToolBarView extends FrameLayout implements View.OnClickListener {

    public String tagName = MultiToolBarView.class.getSimpleName();
    public ImageView leftIcon;
    public TextView leftText;
    public ImageView rightIcon;
    public TextView rightText;
    public TextView titleView;

    public OnClickChildListener clickChildListener;
    public String pageType;
    public String titleText;

    /**
     * Stores the values only; nothing changes on screen until one of the show methods runs.
     */
    public void setModeAndTitle(String type, String title) {

        pageType = type;
        titleText = title;
    }

    /**
     * Title mode keeps only the left icon beside the title and hides the other three slot views.
     */
    public void showTitleMode() {
        titleView.setText(titleText);
        leftIcon.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.GONE);
        leftText.setVisibility(View.GONE);
        rightIcon.setVisibility(View.GONE);
    }

    public void showSelectAllLeft(int size) {
        // Does nothing for the photo_global page type.
        if (TextUtils.equals(pageType, "photo_global")) {
            return;
        }
        leftText.setVisibility(View.VISIBLE);
        // A size of 2 gives the cancel label and any other value gives the select-all label; for
        // example, 1 shows select all.
        leftText.setText(size == 2 ? R.string.base_select_all_cancel :
                R.string.base_select_all);
        leftIcon.setVisibility(View.GONE);
    }

    /**
     * Hides both left views and the right icon; the right text is made visible only for the two
     * photo page types and is otherwise left as it was.
     */
    public void showNormalMode() {
        if (TextUtils.equals(pageType, "photo_global")
                || TextUtils.equals(pageType, "photo_album_detail")) {
            rightText.setVisibility(View.VISIBLE);
        }
        rightIcon.setVisibility(View.GONE);
        leftText.setVisibility(View.GONE);
        leftIcon.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped while no listener is set.
        if (clickChildListener != null) {
            clickChildListener.onClickChild(v);
        }
    }

    /**
     * The constructors chain into the three-argument one, which does all the inflation and wiring.
     */
    public MultiToolBarView(@NonNull Context context) {
        this(context, null);
    }

    public MultiToolBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiToolBarView(@NonNull Context context
            , @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflates with attachToRoot true, so the returned view is this FrameLayout and the
        // lookups below search its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_layout_muilti_toolbar, this, true);
        leftIcon = view.findViewById(R.id.iv_left);
        leftText = view.findViewById(R.id.tv_left);
        rightIcon = view.findViewById(R.id.iv_right);
        rightText = view.findViewById(R.id.tv_right);
        titleView = view.findViewById(R.id.tv_title);


        leftIcon.setOnClickListener(this);
        leftText.setOnClickListener(this);

        rightText.setOnClickListener(this);
        rightIcon.setOnClickListener(this);
    }


    public void setLeftTv(int resId) {
        leftText.setText(resId);
    }

    public void setOnClickChildListener(OnClickChildListener onClickChildListener) {
        clickChildListener = onClickChildListener;
    }
}
