/*
 * Builds a title bar in code from XML attributes. The constructor sets pixel defaults,
 * loadAttributes overrides them from the TitleBarView styleable, and initViews adds back views on
 * the left, a centred title and confirm views on the right as children of this RelativeLayout.
 * Each side can hold an image button and a text button stacked in the same slot. The text buttons
 * start hidden, and showImageButtons and showTextButtons swap which pair is visible. Clicks go to
 * the listener fields set through the setters; only the image back button has a fallback when no
 * listener is set.
 */
package com.elbebex.filemanager.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbebex.tools.filemanager.R;

import utils.DensityUtils;

public class DownloadTitleBarView extends RelativeLayout {

    public String tag = DownloadTitleBarView.class.getSimpleName();

    /**
     * Listeners are plain fields read at click time, so they can be set or replaced any time after
     * construction. While a listener is null, its click is ignored, except for the image back
     * button.
     */
    public DownloadBackTextListener backTextListener;
    public DownloadBackListener backListener;
    public DownloadConfirmTextListener confirmTextListener;
    public DownloadConfirmListener confirmListener;

    /**
     * Each layout stays null when its resource attribute was absent, which is why the show methods
     * check for null.
     */
    public FrameLayout backTextLayout;
    public FrameLayout backLayout;
    public FrameLayout confirmLayout;
    public FrameLayout confirmTextLayout;

    public ImageView backImage;
    public ImageView confirmImage;

    public TextView titleView;
    public TextView confirmText;
    public TextView backText;

    public String titleText;
    public int titleColor;
    public int titleSize;

    public int backTextRes;
    public int backTextSize;
    public int backTextColor;

    public int confirmTextRes;
    public int confirmTextSize;
    public int confirmTextColor;

    /**
     * A resource id of 0 means the button is not configured. The sizes and minimum widths set here
     * are overwritten in the constructor with pixel values.
     */
    public int backImageRes = 0;
    public int backImageSize = 0;
    public int backMinWidth = 0;

    public int confirmImageRes = 0;
    public int confirmImageSize = 0;
    public int confirmMinWidth = 0;

    public int padding;

    /**
     * Read from the styleable with a 1 px default; setDriverVisibility only acts once driverView
     * is non-null.
     */
    public int driverHeight;
    public View driverView;

    public DownloadTitleBarView(Context ctx) {
        this(ctx, null);
    }

    public DownloadTitleBarView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);

        // These pixel defaults must be set before loadAttributes, which uses them as fallbacks.
        // For example, backImageSize stays at 20dp converted to px unless tbvBackImageSize is
        // given.
        backMinWidth = DensityUtils.dp2px(50.0F);
        backImageSize = DensityUtils.dp2px(20.0F);
        confirmMinWidth = DensityUtils.dp2px(50.0F);
        confirmImageSize = DensityUtils.dp2px(20.0F);
        titleSize = DensityUtils.dp2px(16.0F);
        padding = DensityUtils.dp2px(10.0F);

        // Attributes must be loaded before initViews, because the add methods read the resource
        // ids, sizes and colours that loadAttributes fills in.
        loadAttributes(attrs);
        initViews();
    }

    public final void loadAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.TitleBarView);

        backTextRes = ta.getResourceId(R.styleable.TitleBarView_tbrBackText, 0);//返回字
        // Falls back to titleSize while it still holds the 16dp default, because the title size
        // attribute is only read further down. A custom title size therefore does not change the
        // back or confirm text size.
        backTextSize = ta.getDimensionPixelOffset(R.styleable.TitleBarView_tbrBackTextSize, titleSize);
        // A colour of 0 marks the colour as unset: the add methods skip setTextColor for it, so a
        // fully transparent colour attribute also leaves the TextView's default colour.
        backTextColor = ta.getColor(R.styleable.TitleBarView_tbrBackTextColor, 0);//返回字射体颜色

        backImageRes = ta.getResourceId(R.styleable.TitleBarView_tbvBackImage, 0);
        backImageSize = ta.getDimensionPixelOffset(R.styleable.TitleBarView_tbvBackImageSize, backImageSize);

        confirmTextRes = ta.getResourceId(R.styleable.TitleBarView_tbrConfirmText, 0);
        confirmTextSize = ta.getDimensionPixelOffset(R.styleable.TitleBarView_tbrConfirmTextSize, titleSize);
        confirmTextColor = ta.getColor(R.styleable.TitleBarView_tbrConfirmTextColor, 0);

        confirmImageRes = ta.getResourceId(R.styleable.TitleBarView_tbvConfirmImage, 0);
        confirmImageSize = ta.getDimensionPixelSize(R.styleable.TitleBarView_tbvConfirmImageSize, confirmImageSize);

        titleText = ta.getString(R.styleable.TitleBarView_tbvTitle);
        titleSize = ta.getDimensionPixelOffset(R.styleable.TitleBarView_tbvTitleSize, titleSize);
        titleColor = ta.getColor(R.styleable.TitleBarView_tbvTitleColor, 0);

        driverHeight = ta.getDimensionPixelOffset(R.styleable.TitleBarView_tbrDriverHeight, 1);
        // Recycled once every value has been copied into fields; the TypedArray must not be read
        // after this.
        ta.recycle();
    }

    /**
     * The title is added after the left views and before the right views. The default child
     * drawing order follows add order, so later children draw above earlier ones where they
     * overlap.
     */
    public final void initViews() {
        addLeftViews();
        addTitleView();
        addRightViews();
    }

    public final void addLeftViews() {
        // When neither an image nor a text resource is set, nothing is added on the left, and
        // backLayout and backTextLayout stay null.
        if (backImageRes > 0 || backTextRes != 0) {
            //back button
            if (backImageRes != 0) {
                backLayout = new FrameLayout(getContext());
                backLayout.setMinimumWidth(backMinWidth);
                backLayout.setPadding(padding, 0, padding, 0);
                FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(backImageSize, backImageSize);
                lp1.gravity = Gravity.CENTER;
                backImage = new ImageView(getContext());
                backImage.setImageResource(backImageRes);
                backLayout.addView(backImage, lp1);
                // The wrapper fills the bar's height and is at least backMinWidth wide with 10dp
                // side padding, so its touch area is larger than the 20dp icon.
                LayoutParams rlp1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                rlp1.addRule(ALIGN_PARENT_START);
                addView(backLayout, rlp1);
                backLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a listener, the click calls onBackPressed on the view's context.
                        // That context must be an Activity, or the cast throws ClassCastException.
                        if (backListener != null) {

                            backListener.onBackClick();
                        } else {
                            ((Activity) v.getContext()).onBackPressed();
                        }
                    }
                });
            }
            //back text
            if (backTextRes != 0) {
                backTextLayout = new FrameLayout(getContext());
                backTextLayout.setMinimumWidth(backMinWidth);
                backTextLayout.setPadding(padding, 0, padding, 0);
                LayoutParams llp2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                lp2.gravity = Gravity.CENTER;
                backText = new TextView(getContext());
                backText.setText(backTextRes);
                backText.setSingleLine(true);
                backText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, backTextSize);
                backText.setGravity(Gravity.CENTER);
                if (backTextColor != 0) {
                    backText.setTextColor(backTextColor);
                }
                backTextLayout.addView(backText, lp2);
                // Starts hidden in the same start-aligned slot as the back image; showTextButtons
                // reveals it and hides the image.
                backTextLayout.setVisibility(View.GONE);
                llp2.addRule(ALIGN_PARENT_START);
                addView(backTextLayout, llp2);
                backTextLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (backTextListener != null) {
                            // Passes the back TextView to the listener, not the wrapper layout
                            // that was clicked.
                            backTextListener.onBackTextClick(backText);
                        }
                    }
                });

            }
        }
    }

    public final void addRightViews() {
        if (confirmImageRes != 0 || confirmTextRes != 0) {
            if (confirmImageRes != 0) {
                //confirm button
                confirmLayout = new FrameLayout(getContext());
                confirmLayout.setMinimumWidth(confirmMinWidth);
                // Only right padding is set, doubled to 20dp, so the icon sits further from the
                // edge than on the back side.
                confirmLayout.setPadding(0, 0, padding + padding, 0);
                FrameLayout.LayoutParams lp3 = new FrameLayout.LayoutParams(confirmImageSize, confirmImageSize);
                lp3.gravity = Gravity.CENTER;
                confirmImage = new ImageView(getContext());
                confirmImage.setImageResource(confirmImageRes);
                confirmLayout.addView(confirmImage, lp3);
                LayoutParams rlp3 = new LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                rlp3.addRule(ALIGN_PARENT_END);
                addView(confirmLayout, rlp3);
                confirmLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (confirmListener != null) {
                            // Clicks count only while the first child, confirmImage, is visible.
                            // Hiding it through setConfirmVisiable therefore also stops
                            // onConfirmClick.
                            if (v instanceof ViewGroup) {
                                int visibility = ((ViewGroup) v).getChildAt(0).getVisibility();
                                if (visibility == View.VISIBLE) {
                                    confirmListener.onConfirmClick();
                                }
                            } else {
                                confirmListener.onConfirmClick();
                            }
                        }
                    }
                });
            }
            //confirm text
            if (confirmTextRes != 0) {
                confirmTextLayout = new FrameLayout(getContext());
                confirmTextLayout.setMinimumWidth(confirmMinWidth);
                confirmTextLayout.setPadding(padding, 0, padding, 0);
                LayoutParams llp4 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                // The text spans the wrapper's width and is centred vertically by the gravity. The
                // wrapper itself wraps its content, with confirmMinWidth as the minimum.
                FrameLayout.LayoutParams lp4 = new FrameLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                lp4.gravity = Gravity.CENTER;
                confirmText = new TextView(getContext());
                confirmText.setText(confirmTextRes);
                confirmText.setSingleLine(true);
                confirmText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, confirmTextSize);
                if (confirmTextColor != 0) {
                    confirmText.setTextColor(confirmTextColor);
                }
                confirmTextLayout.addView(confirmText, lp4);
                // Hidden until showTextButtons is called; it shares the end-aligned slot with the
                // confirm image.
                confirmTextLayout.setVisibility(GONE);
                llp4.addRule(ALIGN_PARENT_END);
                addView(confirmTextLayout, llp4);
                confirmTextLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (confirmTextListener != null) {
                            // Unlike the back text, this listener receives the wrapper layout that
                            // was clicked.
                            confirmTextListener.onConfirmTextClick(view);
                        }
                    }
                });

            }
        }
    }

    public final void addTitleView() {
        // With no title attribute, titleView stays null until setTitle gets a non-empty title.
        if (!TextUtils.isEmpty(titleText)) {
            LayoutParams tlp = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tlp.addRule(RelativeLayout.CENTER_IN_PARENT);
            titleView = new TextView(getContext());
            titleView.setText(titleText);
            titleView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, titleSize);
            if (titleColor != 0) {
                titleView.setTextColor(titleColor);
            }
            addView(titleView, tlp);
        }
    }

    /**
     * set Title Bar Title
     */
    public void setTitle(String title) {
        // Null or empty titles are ignored. When no title view exists yet, titleText must be
        // assigned before addTitleView builds the view from it, and the new view is added as the
        // last child.
        if (!TextUtils.isEmpty(title)) {
            if (titleView == null) {
                titleText = title;
                addTitleView();
            }
            titleView.setText(title);
        }
    }

    /**
     * set Title Bar Back Listener
     */
    public void setTitleBarBackListener(DownloadBackListener listener) {
        backListener = listener;
    }

    public void setTitleBarBackTextListener(DownloadBackTextListener listener) {
        backTextListener = listener;
    }

    public void setTitleBarConfirmListener(DownloadConfirmListener listener) {
        confirmListener = listener;
    }

    public void setTitleBarConfirmTextListener(DownloadConfirmTextListener listener) {
        confirmTextListener = listener;
    }

    public void setBackText(String title) {
        // backText exists only when tbrBackText was set; without it, this call dereferences null.
        backText.setText(title);
    }

    /**
     * Each swap touches only the layouts that were built. Hidden layouts use GONE, so they take no
     * space.
     */
    public void showImageButtons() {
        if (backTextLayout != null) {
            backTextLayout.setVisibility(GONE);
        }
        if (confirmTextLayout != null) {
            confirmTextLayout.setVisibility(GONE);
        }
        if (DownloadTitleBarView.this.backLayout != null) {
            DownloadTitleBarView.this.backLayout.setVisibility(VISIBLE);
        }
        if (confirmLayout != null) {
            confirmLayout.setVisibility(VISIBLE);
        }
    }

    public void showTextButtons() {
        if (backLayout != null) {
            backLayout.setVisibility(GONE);
        }
        if (confirmLayout != null) {
            confirmLayout.setVisibility(GONE);
        }
        if (backTextLayout != null) {
            backTextLayout.setVisibility(VISIBLE);
        }
        if (confirmTextLayout != null) {
            confirmTextLayout.setVisibility(VISIBLE);
        }

    }

    public void setConfirmText(String title) {
        // An empty title hides only the TextView and leaves confirmTextLayout clickable. A later
        // non-empty title sets the text but does not make it visible again. As with setBackText,
        // confirmText exists only when tbrConfirmText was set.
        if (!TextUtils.isEmpty(title)) {
            confirmText.setText(title);
        } else {
            confirmText.setVisibility(GONE);
        }

    }

    /**
     * Also requires the confirm text attribute to have been set.
     */
    public void setConfirmTextColor(int color) {
        confirmText.setTextColor(color);
    }

    public void setConfirmImageRes(int res) {
        if (confirmImage != null) {
            // Updates the field as well as the image, but only when the image was built at
            // construction; otherwise the call is ignored.
            confirmImageRes = res;
            confirmImage.setImageResource(res);
        }
    }

    public void setConfirmVisiable(int visiable) {
        if (confirmImage != null) {
            confirmImage.setVisibility(visiable);
        }
    }

    public void setDriverVisibility(boolean visiable) {
        if (driverView != null) {
            driverView.setVisibility(visiable ? VISIBLE : GONE);
        }
    }

    public interface DownloadBackListener {
        void onBackClick();
    }

    public interface DownloadConfirmListener {
        void onConfirmClick();
    }

    public interface DownloadBackTextListener {
        void onBackTextClick(View view);
    }

    public interface DownloadConfirmTextListener {
        void onConfirmTextClick(View view);
    }
}
