/*
 * Title bar built in code from XML attributes: an optional back button at the start, an optional
 * centered title, an optional confirm button at the end and a divider along the bottom. The
 * constructor sets dp-based defaults, readAttributes overrides them from the ActionBarView
 * styleable, and then initViews creates the children. This order matters because the defaults
 * serve as attribute fallbacks. The public setters later change only children that were built.
 * Clicks go through the optional BackListener and ConfirmListener.
 */
package com.melrara.browser.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrara.browser.R$color;
import com.melrara.browser.R$styleable;

import app.display.ResourceUtils;
import app.display.ScreenUtils;

public class ActionBarView extends RelativeLayout {
    public String tag = ActionBarView.class.getSimpleName();

    public ImageView backIcon;

    /**
     * Resource ids and colors use 0 as not set: a zero text or image id skips that part, and a
     * zero color keeps the TextView's default color.
     */
    public int backTextRes;
    public int backTextSize;
    public int backTextColor;
    public int backImageRes = 0;
    public int backImageSize = 0;
    public int leftMinWidth = 0;

    public ImageView confirmIcon;
    public int confirmTextRes;
    public int confirmTextSize;
    public int confirmTextColor;
    public int confirmImageRes = 0;
    public int confirmImageSize = 0;
    public int rightMinWidth = 0;

    public String title;
    public int titleSize;
    public int titleColor;

    /**
     * Divider height in pixels, 1 when the attribute is absent.
     */
    public int driverHeight;
    public View driverView;
    public int padding;
    public BackListener backListener;
    public ConfirmListener confirmListener;
    public TextView titleText;
    public TextView leftText;
    public TextView confirmText;

    public ActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Defaults are converted from dp to pixels, so minimum widths, icon sizes and padding
        // scale with screen density.
        leftMinWidth = ScreenUtils.dp2px(50.0F);
        backImageSize = ScreenUtils.dp2px(20.0F);
        rightMinWidth = ScreenUtils.dp2px(50.0F);
        confirmImageSize = ScreenUtils.dp2px(20.0F);

        // Set before readAttributes because both button text-size defaults read it.
        titleSize = ScreenUtils.dp2px(16.0F);
        padding = ScreenUtils.dp2px(10.0F);

        readAttributes(attrs);
        initViews();
    }

    public final void readAttributes(AttributeSet attrs) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R$styleable.ActionBarView);

        backTextRes = attributes.getResourceId(R$styleable.ActionBarView_tbrBackText, 0);
        // Falls back to titleSize before the title size attribute is read further down. So even if
        // the XML sets the title to 20dp, back text without its own size stays at the 16dp
        // default.
        backTextSize = attributes.getDimensionPixelOffset(R$styleable.ActionBarView_tbrBackTextSize, titleSize);
        backTextColor = attributes.getColor(R$styleable.ActionBarView_tbrBackTextColor, 0);
        backImageRes = attributes.getResourceId(R$styleable.ActionBarView_tbvBackImage, 0);
        backImageSize = attributes.getDimensionPixelOffset(R$styleable.ActionBarView_tbvBackImageSize, backImageSize);

        confirmTextRes = attributes.getResourceId(R$styleable.ActionBarView_tbrConfirmText, 0);
        confirmTextSize = attributes.getDimensionPixelOffset(R$styleable.ActionBarView_tbrConfirmTextSize, titleSize);
        confirmTextColor = attributes.getColor(R$styleable.ActionBarView_tbrConfirmTextColor, 0);
        confirmImageRes = attributes.getResourceId(R$styleable.ActionBarView_tbvConfirmImage, 0);
        // Unlike the other sizes, this one is read with getDimensionPixelSize, which rounds and
        // keeps a nonzero value at least one pixel; getDimensionPixelOffset truncates.
        confirmImageSize = attributes.getDimensionPixelSize(R$styleable.ActionBarView_tbvConfirmImageSize, confirmImageSize);

        title = attributes.getString(R$styleable.ActionBarView_tbvTitle);
        titleSize = attributes.getDimensionPixelOffset(R$styleable.ActionBarView_tbvTitleSize, titleSize);
        titleColor = attributes.getColor(R$styleable.ActionBarView_tbvTitleColor, 0);

        driverHeight = attributes.getDimensionPixelOffset(R$styleable.ActionBarView_tbrDriverHeight, 1);

        // The TypedArray must be recycled once reading is done and cannot be used afterwards.
        attributes.recycle();
    }

    public final void addBackButton() {
        // When both an image and text are given, the image wins; the text is used only without an
        // image.
        if (backImageRes > 0 || backTextRes != 0) {
            LayoutParams lp1 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp1.addRule(ALIGN_PARENT_START);
            FrameLayout container = new FrameLayout(getContext());
            container.setMinimumWidth(leftMinWidth);
            container.setPadding(padding, 0, padding, 0);

            if (backImageRes != 0) {
                FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(backImageSize, backImageSize);
                lp2.gravity = Gravity.CENTER;
                backIcon = new ImageView(getContext());
                backIcon.setImageResource(backImageRes);
                container.addView(backIcon, lp2);
                addView(container, lp1);
            } else if (backTextRes != 0) {
                FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                lp2.gravity = Gravity.CENTER;
                leftText = new TextView(getContext());
                leftText.setText(backTextRes);
                leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, backTextSize);
                if (backTextColor != 0) {
                    leftText.setTextColor(backTextColor);
                }
                container.addView(leftText, lp2);
                addView(container, lp1);
            }

            // Without a BackListener the click calls onBackPressed. This needs the view's context
            // to be an Activity, or the cast throws ClassCastException.
            container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (backListener != null) {
                        backListener.onBack();
                    } else {
                        ((Activity) view.getContext()).onBackPressed();
                    }
                }
            });
        }
    }

    public final void addConfirmButton() {
        // Same layout as the back button but aligned to the parent end, with the image again
        // taking precedence over the text.
        if (confirmImageRes != 0 || confirmTextRes != 0) {
            LayoutParams lp1 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp1.addRule(ALIGN_PARENT_END);
            FrameLayout container = new FrameLayout(getContext());
            container.setMinimumWidth(rightMinWidth);
            container.setPadding(padding, 0, padding, 0);

            if (confirmImageRes != 0) {
                FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(confirmImageSize, confirmImageSize);
                lp2.gravity = Gravity.CENTER;
                confirmIcon = new ImageView(getContext());
                confirmIcon.setImageResource(confirmImageRes);
                container.addView(confirmIcon, lp2);
                addView(container, lp1);
            } else if (confirmTextRes != 0) {
                FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                lp2.gravity = Gravity.CENTER;
                confirmText = new TextView(getContext());
                confirmText.setText(confirmTextRes);
                confirmText.setTextSize(TypedValue.COMPLEX_UNIT_PX, confirmTextSize);
                if (confirmTextColor != 0) {
                    confirmText.setTextColor(confirmTextColor);
                }
                container.addView(confirmText, lp2);
                addView(container, lp1);
            }

            container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (confirmListener != null) {
                        // Clicks are ignored while the button's only child, the icon or the text,
                        // is hidden, as after setConfirmText with empty text or
                        // setConfirmVisiable(GONE). Without a listener nothing happens at all.
                        if (v instanceof ViewGroup && ((ViewGroup) v).getChildAt(0).getVisibility() != VISIBLE) {
                            return;
                        }
                        confirmListener.onConfirm();
                    }
                }
            });
        }
    }

    public final void addDriverView() {
        // Always created, spanning the full width along the bottom edge, in the base line color.
        driverView = new View(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, driverHeight);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        driverView.setBackgroundColor(ResourceUtils.getColor(R$color.base_line_color));
        addView(driverView, lp);
    }

    public final void addTitleView() {
        // A null or empty title adds nothing and leaves titleText null, so that setTitle can add
        // the view later.
        if (!TextUtils.isEmpty(title)) {
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(CENTER_IN_PARENT);
            titleText = new TextView(getContext());
            titleText.setText(title);
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
            if (titleColor != 0) {
                titleText.setTextColor(titleColor);
            }
            addView(titleText, lp);
        }
    }

    /**
     * Children are added in this order, so later ones draw over earlier ones where they overlap.
     */
    public final void initViews() {
        addBackButton();
        addTitleView();
        addConfirmButton();
        addDriverView();
    }

    public void setConfirmImageRes(int drawRes) {
        // Updates only a confirm button built with an image; without one, the new id is not even
        // stored.
        if (confirmIcon != null) {
            confirmImageRes = drawRes;
            confirmIcon.setImageResource(confirmImageRes);
        }
    }

    /**
     * Does nothing without a text confirm button, since confirmText exists only when there is no
     * confirm image. Hiding the text also makes later clicks on the button ignored.
     */
    public void setConfirmText(String text) {
        if (confirmText == null) {
            return;
        }
        if (!TextUtils.isEmpty(text)) {
            confirmText.setText(text);
            confirmText.setVisibility(VISIBLE);
        } else {
            confirmText.setVisibility(GONE);
        }
    }

    /**
     * Does nothing for an image confirm button, which has no text view.
     */
    public void setConfirmTextColor(int color) {
        if (confirmText == null) {
            return;
        }
        confirmText.setTextColor(color);
    }

    /**
     * Affects only the image button; a text confirm button is shown or hidden through
     * setConfirmText.
     */
    public void setConfirmVisiable(int visiable) {
        if (confirmIcon != null) {
            confirmIcon.setVisibility(visiable);
        }
    }

    public void setDriverVisibility(boolean visible) {
        if (driverView != null) {
            driverView.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * Does nothing without a text back button. Empty text hides it, and later non-empty text does
     * not make it visible again.
     */
    public void setLeftText(String text) {
        if (leftText == null) {
            return;
        }
        if (!TextUtils.isEmpty(text)) {
            leftText.setText(text);
        } else {
            leftText.setVisibility(GONE);
        }
    }

    /**
     * Empty or null text keeps the current title. Without an XML title, the title view is added
     * here.
     */
    public void setTitle(String text) {
        if (titleText == null) {
            // The field is set first because addTitleView reads it. Empty text still adds no view,
            // so a later call tries again.
            title = text;
            addTitleView();
            return;
        }
        if (!TextUtils.isEmpty(text)) {
            titleText.setText(text);
        }
    }

    /**
     * Passing null restores the default back behaviour of calling onBackPressed.
     */
    public void setTitleBarBackListener(BackListener dl) {
        backListener = dl;
    }

    public void setTitleBarConfirmListener(ConfirmListener dl) {
        confirmListener = dl;
    }

    /**
     * When set, replaces the default back action.
     */
    public interface BackListener {
        void onBack();
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
