/*
 * A title bar built by inflating a layout into this frame and looking up its back area, left and
 * right text, right image and title. Clicks on the first four all go through onClick to one
 * listener, which receives the clicked view and must tell them apart itself; the title gets no
 * click handler.
 */
package com.melrara.browser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrara.browser.R;

import listener.OnChildClickListener;

public class MultiToolBarView extends FrameLayout implements View.OnClickListener {

    public String TAG = MultiToolBarView.class.getSimpleName();

    public RelativeLayout titleBackLayout;
    public TextView leftTextView;

    public TextView rightTextView;
    public TextView titleTextView;
    public ImageView rightImageView;

    public OnChildClickListener clickChildListener;

    public MultiToolBarView(Context context) {
        this(context, null);
    }

    public MultiToolBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiToolBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This view is the inflation root, so the findViewById calls below search the inflated
        // children and expect the layout to define each of these ids.
        inflate(context, R.layout.browser_titlebar, this);
        titleBackLayout = (RelativeLayout) findViewById(R.id.title_back_rel);
        leftTextView = (TextView) findViewById(R.id.tv_left);
        rightImageView = (ImageView) findViewById(R.id.iv_right);
        rightTextView = (TextView) findViewById(R.id.tv_right);
        titleTextView = (TextView) findViewById(R.id.tv_title);

        titleBackLayout.setOnClickListener(this);
        leftTextView.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
        rightImageView.setOnClickListener(this);
    }

    public void setLeftTv(int resId) {
        leftTextView.setText(resId);
    }

    public void setOnClickChildListener(OnChildClickListener listener) {
        clickChildListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, clicks are ignored.
        if (clickChildListener != null) {
            clickChildListener.onClickChild(v);
        }
    }
}
