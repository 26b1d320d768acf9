/*
 * Builds a title bar inside a RelativeLayout: a back button on the start edge, a centred title, a
 * confirm button on the end edge, and a divider line along the bottom. The constructor first sets
 * pixel defaults, then initAttributes reads XML attributes using those defaults as fallbacks, then
 * init creates the child views. Each child is created only when its attributes ask for it, and the
 * later setters act only on children that exist. Back and confirm clicks read the listener fields
 * at click time. If no back listener is set, the back button calls onBackPressed on the hosting
 * Activity.
 */
package com.melrara.browser.widget;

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

import com.melrara.browser.R;

import utils.DensityUtils;

public class ActionBarView extends RelativeLayout {

    /**
     * Not read anywhere in this class.
     */
    public String TAG = ActionBarView.class.getSimpleName();

    public View driverView;

    public TextView titleText;
    public TextView confirmText;
    public TextView leftText;

    public ImageView backImage;
    public ImageView confirmImage;

    public int backImageRes = 0;
    public int backImageSize = 0;

    public int backLayoutWidth = 0;

    public int confirmImageRes = 0;
    public int confirmImageSize = 0;
    public int confirmLayoutWidth = 0;

    public int titleSize;
    public int padding;

    public String title;

    public int backTextSize;
    public int confirmTextSize;
    public int confirmTextRes;
    public int confirmTextColor;

    public int backTextRes;
    public int backTextColor;

    public int titleColor;

    public int driverHeight;

    public ConfirmListener confirmListener;
    public BackListener backListener;

    public ActionBarView(Context context) {
        this(context, null);
    }

    public ActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // These defaults must be set before initAttributes, which passes them as fallback values.
        // For example, titleSize (16dp) is also the default for the back and confirm text sizes.
        backLayoutWidth = DensityUtils.dpToPx(50.0F);
        backImageSize = DensityUtils.dpToPx(20.0F);
        confirmLayoutWidth = DensityUtils.dpToPx(50.0F);
        confirmImageSize = DensityUtils.dpToPx(20.0F);
        titleSize = DensityUtils.dpToPx(16.0F);
        padding = DensityUtils.dpToPx(10.0F);

        initAttributes(attrs);

        init();
    }

    public final void initAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ActionBarView);

        backTextRes = ta.getResourceId(R.styleable.ActionBarView_tbrBackText, 0);
        // titleSize still holds the 16dp default here because it is only overwritten from
        // tbvTitleSize further down. A custom title size therefore does not change the button text
        // sizes.
        backTextSize = ta.getDimensionPixelOffset(R.styleable.ActionBarView_tbrBackTextSize, titleSize);
        backTextColor = ta.getColor(R.styleable.ActionBarView_tbrBackTextColor, 0);

        backImageRes = ta.getResourceId(R.styleable.ActionBarView_tbvBackImage, 0);
        backImageSize = ta.getDimensionPixelOffset(R.styleable.ActionBarView_tbvBackImageSize, backImageSize);

        confirmTextRes = ta.getResourceId(R.styleable.ActionBarView_tbrConfirmText, 0);
        confirmTextSize = ta.getDimensionPixelOffset(R.styleable.ActionBarView_tbrConfirmTextSize, titleSize);
        confirmTextColor = ta.getColor(R.styleable.ActionBarView_tbrConfirmTextColor, 0);

        confirmImageRes = ta.getResourceId(R.styleable.ActionBarView_tbvConfirmImage, 0);
        // getDimensionPixelSize rounds and keeps any non-zero size at least 1px, while the
        // getDimensionPixelOffset calls used elsewhere truncate.
        confirmImageSize = ta.getDimensionPixelSize(R.styleable.ActionBarView_tbvConfirmImageSize, confirmImageSize);

        title = ta.getString(R.styleable.ActionBarView_tbvTitle);
        titleSize = ta.getDimensionPixelOffset(R.styleable.ActionBarView_tbvTitleSize, titleSize);
        titleColor = ta.getColor(R.styleable.ActionBarView_tbvTitleColor, 0);

        // The fallback is 1 raw pixel, not 1dp.
        driverHeight = ta.getDimensionPixelOffset(R.styleable.ActionBarView_tbrDriverHeight, 1);

        // The TypedArray is shared and must be recycled once all values have been read.
        ta.recycle();
    }

    /**
     * Children are drawn in the order they are added, so the divider is drawn over the others. A
     * title added later by setTitle is drawn last.
     */
    public final void init() {
        addBackButton();
        addTitle();
        addConfirmButton();
        addDriver();
    }

    /**
     * The divider spans the full width, is driverHeight pixels tall, is pinned to the bottom, and
     * always gets base_line_color.
     */
    public final void addDriver() {
        driverView = new View(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, driverHeight);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        driverView.setBackgroundColor(getContext().getResources().getColor(R.color.base_line_color));
        addView(driverView, lp);
    }

    public final void addBackButton() {
        // Nothing is added when neither an image nor a text resource was given, so backImage and
        // leftText both stay null.
        if (backImageRes <= 0 && backTextRes == 0) return;
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_START);

        FrameLayout backLayout = new FrameLayout(getContext());
        backLayout.setMinimumWidth(backLayoutWidth);
        backLayout.setPadding(padding, 0, padding, 0);

        // When both an image and text are given, the image wins and leftText is never created.
        // setLeftText then has no effect.
        if (backImageRes != 0) {
            FrameLayout.LayoutParams imgLp = new FrameLayout.LayoutParams(backImageSize, backImageSize);
            imgLp.gravity = Gravity.CENTER;

            backImage = new ImageView(getContext());
            backImage.setImageResource(backImageRes);

            backLayout.addView(backImage, imgLp);
            addView(backLayout, lp);
        } else if (backTextRes != 0) {

            FrameLayout.LayoutParams textLp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            textLp.gravity = Gravity.CENTER;

            leftText = new TextView(getContext());
            leftText.setText(backTextRes);
            leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, backTextSize);

            // 0 is the attribute's default, so the TextView keeps its theme colour. An explicitly
            // transparent colour (also 0) is ignored as well.
            if (backTextColor != 0) {
                leftText.setTextColor(backTextColor);
            }

            backLayout.addView(leftText, textLp);
            addView(backLayout, lp);
        }
        // The listener is looked up on each click, so setTitleBarBackListener works even after the
        // view is built. The fallback cast requires the view's context to be an Activity.
        backLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getBackListener(ActionBarView.this) != null) {
                    getBackListener(ActionBarView.this).onBack();
                } else {
                    ((Activity) v.getContext()).onBackPressed();
                }
            }
        });
    }

    /**
     * Mirrors addBackButton on the end edge. An image takes priority over text, and with neither,
     * confirmImage and confirmText stay null.
     */
    public final void addConfirmButton() {
        if (confirmImageRes == 0 && confirmTextRes == 0) return;
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_END);
        FrameLayout confirmLayout = new FrameLayout(getContext());
        confirmLayout.setMinimumWidth(confirmLayoutWidth);
        confirmLayout.setPadding(padding, 0, padding, 0);

        if (confirmImageRes != 0) {
            FrameLayout.LayoutParams imgLp = new FrameLayout.LayoutParams(confirmImageSize, confirmImageSize);
            imgLp.gravity = Gravity.CENTER;
            confirmImage = new ImageView(getContext());
            confirmImage.setImageResource(confirmImageRes);

            confirmLayout.addView(confirmImage, imgLp);
            addView(confirmLayout, lp);

        } else if (confirmTextRes != 0) {

            FrameLayout.LayoutParams textLp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            textLp.gravity = Gravity.CENTER;

            confirmText = new TextView(getContext());
            confirmText.setText(confirmTextRes);
            confirmText.setTextSize(TypedValue.COMPLEX_UNIT_PX, confirmTextSize);

            if (confirmTextColor != 0) {
                confirmText.setTextColor(confirmTextColor);
            }

            confirmLayout.addView(confirmText, textLp);
            addView(confirmLayout, lp);
        }
        confirmLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no confirm listener, clicks do nothing. Child 0 is the image or text added
                // above. Hiding it through setConfirmVisiable or an empty setConfirmText makes the
                // button ignore taps.
                if (getConfirmListener(ActionBarView.this) != null) {
                    // ignore clicks while the confirm content is hidden
                    if (v instanceof ViewGroup && ((ViewGroup) v).getChildAt(0).getVisibility() != VISIBLE) {
                        return;
                    }
                    getConfirmListener(ActionBarView.this).onConfirm();
                }
            }
        });
    }

    /**
     * titleText is created only when the title (tbvTitle or setTitle) is non-empty.
     */
    public final void addTitle() {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        // Centred in the whole bar, not between the two buttons, so a long title can overlap them.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        titleText = new TextView(getContext());
        titleText.setText(title);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);

        if (titleColor != 0) {
            titleText.setTextColor(titleColor);
        }

        addView(titleText, lp);
    }

    /**
     * Before a title view exists, this stores the title and tries to build the view now; an empty
     * title still builds nothing. Once the view exists, empty input leaves the current text in
     * place.
     */
    public void setTitle(String title) {
        if (titleText == null) {
            this.title = title;
            addTitle();
            return;
        }
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
    }

    /**
     * Only has an effect when the confirm button was built with an image.
     */
    public void setConfirmImageRes(int resource) {
        if (confirmImage == null) {
            return;
        }
        confirmImageRes = resource;
        confirmImage.setImageResource(confirmImageRes);
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE. Hiding the image also blocks
     * confirm clicks through the check in addConfirmButton.
     */
    public void setConfirmVisiable(int visiable) {
        if (confirmImage == null) {
            return;
        }
        confirmImage.setVisibility(visiable);
    }

    /**
     * Empty input hides the back text. Unlike setConfirmText, a non-empty value only changes the
     * text and leaves the view's visibility as it is.
     */
    public void setLeftText(String leftText) {
        if (this.leftText == null) {
            return;
        }
        if (!TextUtils.isEmpty(leftText)) {
            this.leftText.setText(leftText);
        } else {
            this.leftText.setVisibility(GONE);
        }
    }

    /**
     * Empty input hides the confirm text, which also makes confirm clicks ignored; non-empty text
     * shows it again.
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

    public void setDriverVisibility(boolean visibility) {
        if (driverView != null) {
            driverView.setVisibility(visibility ? VISIBLE : GONE);
        }
    }

    public void setConfirmTextColor(int color) {
        if (this.confirmText == null) {
            return;
        }
        this.confirmText.setTextColor(color);
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    public interface BackListener {
        void onBack();
    }

    /**
     * Read by the back click handler at click time, so it returns whatever listener was set last,
     * or null.
     */
    public static BackListener getBackListener(ActionBarView view) {
        return view.backListener;
    }

    public void setTitleBarBackListener(BackListener backListener) {
        this.backListener = backListener;
    }

    /**
     * Read by the confirm click handler at click time; a null result makes confirm clicks do
     * nothing.
     */
    public static ConfirmListener getConfirmListener(ActionBarView view) {
        return view.confirmListener;
    }

    public void setTitleBarConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
