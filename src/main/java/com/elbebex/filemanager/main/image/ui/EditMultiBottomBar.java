/*
 * Inflates a bottom action bar with privacy, share, delete and more buttons, and forwards each
 * click on them to one OnClickChildListener. updateCheckedState drives the bar from the current
 * selection: with nothing selected it hides the count label, greys share and delete, and detaches
 * their click listener, so those two buttons stay inert until a later call with a non-empty count
 * re-attaches them. show and hide only toggle visibility.
 */
package com.elbebex.filemanager.main.image.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import listener.OnClickChildListener;

import com.elbebex.tools.filemanager.R;

import app.media.ResourceUtils;

public class EditMultiBottomBar extends FrameLayout implements View.OnClickListener {
    public TextView checkedStateText;
    public View privacyView;
    public View shareView;
    public View deleteView;
    public View moreView;
    public TextView shareText;
    public TextView deleteText;
    public View deleteIcon;
    public View shareIcon;

    /**
     * Stored for callers through setData; nothing in this class reads it.
     */
    public String data;
    public OnClickChildListener clickChildListener;

    public EditMultiBottomBar(Context context) {
        this(context, null);
    }

    public EditMultiBottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditMultiBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with attachToRoot true returns this FrameLayout itself, so the lookups below
        // search the children just added.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_edit_muilti_bottombar, this, true);
        checkedStateText = contentView.findViewById(R.id.tv_checked_state);
        privacyView = contentView.findViewById(R.id.ll_privacy);
        shareView = contentView.findViewById(R.id.ll_share);
        deleteView = contentView.findViewById(R.id.ll_delete);
        moreView = contentView.findViewById(R.id.ll_more);
        deleteIcon = contentView.findViewById(R.id.iv_delete);
        shareIcon = contentView.findViewById(R.id.iv_share);
        shareText = contentView.findViewById(R.id.tv_share);
        deleteText = contentView.findViewById(R.id.tv_delete);

        privacyView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        moreView.setOnClickListener(this);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setOnClickChildListener(OnClickChildListener clickChildListener) {
        this.clickChildListener = clickChildListener;
    }

    /**
     * The size argument is not read; only checkedSize decides the state. For example checkedSize
     * "3" with allSize "10" shows the label with both values and enables share and delete, while
     * null or "" hides the label and disables them.
     */
    public void updateCheckedState(int size, String checkedSize, String allSize) {
        if (TextUtils.isEmpty(checkedSize)) {
            checkedStateText.setVisibility(GONE);
        } else {
            checkedStateText.setVisibility(VISIBLE);
            checkedStateText.setText("已选中" + checkedSize + "项" + "(" + allSize + ")");
        }
        boolean enable = !TextUtils.isEmpty(checkedSize);
        deleteIcon.setEnabled(enable);
        shareIcon.setEnabled(enable);
        shareText.setTextColor(ResourceUtils.getColor(enable ? R.color.black_242424 : R.color.base_text_grey_color));
        deleteText.setTextColor(ResourceUtils.getColor(enable ? R.color.black_242424 : R.color.base_text_grey_color));
        // Removing the listener, not just disabling the icon, keeps a tap anywhere on the share or
        // delete area from reaching clickChildListener.
        shareView.setOnClickListener(enable ? this : null);
        deleteView.setOnClickListener(enable ? this : null);
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before a listener is set are dropped; the receiver tells the buttons
        // apart by the view passed in.
        if (clickChildListener != null) {
            clickChildListener.onClickChild(v);
        }
    }
}
