/*
 * A title bar built on RelativeLayout that creates all of its child views once, in the
 * constructor. The constructor first sets density-based defaults, then reads the XML attributes
 * over them, then adds an optional back button at the start, an optional centered title, an
 * optional confirm button at the end, and a divider line along the bottom. A back click goes to
 * the registered listener or, if there is none, to onBackPressed of the hosting Activity. A
 * confirm click reaches its listener only when the button's content view is visible. The public
 * setters change those views later, so most of them depend on the matching attribute having
 * created the view.
 */
package com.elbebex.filemanager.views;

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

import com.elbebex.tools.filemanager.R;

import app.media.ResourceUtils;

import t0.DensityUtils;

/**
 * @Description 自定义title bar
 */
public class TitleBarView extends RelativeLayout {

	private String logTag = TitleBarView.class.getSimpleName();

	// back button
	private int backTextRes;
	private int backTextSize;
	private int backTextColor;
	private int backImageRes = 0;
	private int backImageSize = 0;
	/**
	 * Minimum width of the back frame, so a small icon or short label still gets a tap area of at
	 * least 50dp.
	 */
	private int backLayoutWidth = 0;
	private ImageView backImage;
	private TextView backText;
	private TitleBarBackListener backListener;

	public interface TitleBarBackListener {
		void onBack();
	}

	// right button
	private int confirmTextRes;
	private int confirmTextSize;
	private int confirmTextColor;
	private int confirmImageRes = 0;
	private int confirmImageSize = 0;
	private int confirmLayoutWidth = 0;
	private TextView confirmText;
	private ImageView confirmImage;
	private TitleBarConfirmListener confirmListener;

	public interface TitleBarConfirmListener {
		void onConfirm();
	}

	// title
	private String title;
	private int titleSize;
	private int titleColor;
	private TextView titleText;

	//driver
	private View driverView;
	private int driverHeight;

	//padding
	private int horizontalPadding;

	public TitleBarView(Context context) {
		this(context, null);
	}

	public TitleBarView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// These defaults must be set before readAttributes, because that method passes them as
		// fallback values when an attribute is absent.
		backLayoutWidth = DensityUtils.dpToPx(50.0f);
		backImageSize = DensityUtils.dpToPx(20.0f);
		confirmLayoutWidth = DensityUtils.dpToPx(50.0f);
		confirmImageSize = DensityUtils.dpToPx(20.0f);
		titleSize = DensityUtils.dpToPx(16.0f);
		horizontalPadding = DensityUtils.dpToPx(10.0f);

		readAttributes(attrs);
		setupViews();
	}

	private void readAttributes(AttributeSet attrs) {
		TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TitleBarView);

		//back button
		backTextRes = typedArray.getResourceId(R.styleable.TitleBarView_tbrBackText, 0);
		// The fallback here is the 16dp default title size, not a custom tbvTitleSize, because
		// titleSize is only overwritten further down; back and confirm text therefore ignore a
		// custom title size unless their own size attribute is set.
		backTextSize = typedArray.getDimensionPixelOffset(R.styleable.TitleBarView_tbrBackTextSize, titleSize);
		backTextColor = typedArray.getColor(R.styleable.TitleBarView_tbrBackTextColor, 0);
		backImageRes = typedArray.getResourceId(R.styleable.TitleBarView_tbvBackImage, 0);
		backImageSize = typedArray.getDimensionPixelOffset(R.styleable.TitleBarView_tbvBackImageSize, backImageSize);

		//confirm button
		confirmTextRes = typedArray.getResourceId(R.styleable.TitleBarView_tbrConfirmText, 0);
		confirmTextSize = typedArray.getDimensionPixelOffset(R.styleable.TitleBarView_tbrConfirmTextSize, titleSize);
		confirmTextColor = typedArray.getColor(R.styleable.TitleBarView_tbrConfirmTextColor, 0);
		confirmImageRes = typedArray.getResourceId(R.styleable.TitleBarView_tbvConfirmImage, 0);
		confirmImageSize = typedArray.getDimensionPixelSize(R.styleable.TitleBarView_tbvConfirmImageSize, confirmImageSize);

		//title
		title = typedArray.getString(R.styleable.TitleBarView_tbvTitle);
		titleSize = typedArray.getDimensionPixelOffset(R.styleable.TitleBarView_tbvTitleSize, titleSize);
		titleColor = typedArray.getColor(R.styleable.TitleBarView_tbvTitleColor, 0);

		//driver
		driverHeight = typedArray.getDimensionPixelOffset(R.styleable.TitleBarView_tbrDriverHeight, 1);

		// All values have been copied into fields, so the TypedArray can be returned to the pool
		// here.
		typedArray.recycle();
	}

	private void setupViews() {
		// Children are added in this order and drawn in the same order, so the divider, added
		// last, draws over the others along the bottom edge.
		addBackButton();
		addTitle();
		addConfirmButton();
		addDriverLine();
	}

	private void addBackButton() {
		// The back frame is created and added only when an image or a text resource was given in
		// XML.
		if (backImageRes <= 0 && backTextRes == 0) {
			return;
		}

		RelativeLayout.LayoutParams layoutParams =
				new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.MATCH_PARENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);

		FrameLayout backLayout = new FrameLayout(getContext());
		backLayout.setMinimumWidth(backLayoutWidth);
		backLayout.setPadding(horizontalPadding, 0, horizontalPadding, 0);

		// When both an image and a text are given, only the image is shown and backText stays
		// null.
		if (backImageRes != 0) {
			FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(backImageSize, backImageSize);
			imageParams.gravity = Gravity.CENTER;

			backImage = new ImageView(getContext());
			backImage.setImageResource(backImageRes);

			backLayout.addView(backImage, imageParams);
			addView(backLayout, layoutParams);
		} else if (backTextRes != 0) {
			FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			textParams.gravity = Gravity.CENTER;

			backText = new TextView(getContext());
			backText.setText(backTextRes);
			backText.setTextSize(TypedValue.COMPLEX_UNIT_PX, backTextSize);
			if (backTextColor != 0) {
				backText.setTextColor(backTextColor);
			}

			backLayout.addView(backText, textParams);
			addView(backLayout, layoutParams);
		}
		// The fallback casts the view's context to Activity, so without a listener this view must
		// sit directly in an Activity context.
		backLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (backListener != null) {
					backListener.onBack();
				} else {
					((Activity) (v.getContext())).onBackPressed();
				}
			}
		});
	}

	private void addConfirmButton() {
		// The same layout as the back button, mirrored to the end edge; without a listener, clicks
		// do nothing.
		if (confirmImageRes == 0 && confirmTextRes == 0) {
			return;
		}

		RelativeLayout.LayoutParams layoutParams =
				new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.MATCH_PARENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);

		FrameLayout confirmLayout = new FrameLayout(getContext());
		confirmLayout.setMinimumWidth(confirmLayoutWidth);
		confirmLayout.setPadding(horizontalPadding, 0, horizontalPadding, 0);

		// The image takes priority over text here too, which leaves confirmText null when both are
		// set.
		if (confirmImageRes != 0) {
			FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(confirmImageSize, confirmImageSize);
			imageParams.gravity = Gravity.CENTER;

			confirmImage = new ImageView(getContext());
			confirmImage.setImageResource(confirmImageRes);

			confirmLayout.addView(confirmImage, imageParams);
			addView(confirmLayout, layoutParams);
		} else if (confirmTextRes != 0) {
			FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			textParams.gravity = Gravity.CENTER;

			confirmText = new TextView(getContext());
			confirmText.setText(confirmTextRes);
			confirmText.setTextSize(TypedValue.COMPLEX_UNIT_PX, confirmTextSize);
			if (confirmTextColor != 0) {
				confirmText.setTextColor(confirmTextColor);
			}

			confirmLayout.addView(confirmText, textParams);
			addView(confirmLayout, layoutParams);
		}
		confirmLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (confirmListener != null) {
					// The frame stays clickable after its child is hidden, so this check ignores
					// clicks, for example after setConfirmVisiable(GONE) or setConfirmText("").
					if(v instanceof ViewGroup && ((ViewGroup) v).getChildAt(0).getVisibility()!= View.VISIBLE){
						return;
					}
					confirmListener.onConfirm();
				}
			}
		});
	}

	private void addDriverLine() {
		// The divider is always created, so the null check in setDriverVisibility passes once the
		// constructor has finished.
		driverView = new View(getContext());
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, driverHeight);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		driverView.setBackgroundColor(ResourceUtils.getColor(R.color.base_line_color));
		addView(driverView, layoutParams);
	}

	private void addTitle() {
		// A null or empty title leaves titleText null, and later calls to setTitle then have no
		// view to update.
		if (TextUtils.isEmpty(title)) {//如果没有title,不显示
			return;
		}

		RelativeLayout.LayoutParams layoutParams =
				new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		titleText = new TextView(getContext());
		titleText.setText(title);
		// Sizes are stored in pixels, so COMPLEX_UNIT_PX stops the TextView from scaling them a
		// second time.
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);

		if (titleColor != 0) {
			titleText.setTextColor(titleColor);
		}

		addView(titleText, layoutParams);
	}

	/**
	 * 设置监听
	 *
	 * @param backListener 监听
	 */
	public void setTitleBarBackListener(TitleBarBackListener backListener) {
		this.backListener = backListener;
	}

	/**
	 * 设置监听
	 *
	 * @param confirmListener 监听
	 */
	public void setTitleBarConfirmListener(TitleBarConfirmListener confirmListener) {
		this.confirmListener = confirmListener;
	}

	/**
	 * 显示或者隐藏右边button
	 *
	 * @param visibility visibility
	 */
	public void setConfirmVisiable(int visibility) {
		// Only the image variant is affected; a text-only confirm button is shown or hidden
		// through setConfirmText instead.
		if (confirmImage != null) {
			confirmImage.setVisibility(visibility);
		}
	}

	/**
	 * 设置右侧button的资源
	 *
	 * @param resId 资源
	 */
	public void setConfirmImageRes(int resId) {
		// When no confirm image exists, the resource id is not stored either, so calling this
		// later cannot create the image.
		if (confirmImage != null) {
			this.confirmImageRes = resId;
			confirmImage.setImageResource(resId);
		}
	}

	/**
	 * 设置标题
	 *
	 * @param title 标题
	 */
	public void setTitle(String title) {
		// An empty title is ignored and the current text stays. titleText must exist, which means
		// tbvTitle was set in XML.
		if (!TextUtils.isEmpty(title)) {
			titleText.setText(title);
		}
	}

	/**
	 * 设置按键(确认)文字信息
	 *
	 * @param value 文字内容
	 */
	public void setConfirmText(String value) {
		// This needs the text variant of the confirm button; an empty value also turns confirm
		// clicks off through the visibility check in the click listener.
		if (!TextUtils.isEmpty(value)) {
			confirmText.setText(value);
			confirmText.setVisibility(VISIBLE);
		} else {
			confirmText.setVisibility(GONE);
		}
	}

	/**
	 * 设置按键(确认)文字色值
	 *
	 * @param color 文字色值
	 */
	public void setConfirmTextColor(int color) {
		// This works only when the confirm button was built from tbrConfirmText without an image.
		confirmText.setTextColor(color);
	}

	/**
	 * 设置左键文字信息
	 *
	 * @param value 文字内容
	 */
	public void setLeftText(String value) {
		// An empty value hides the back text; a non-empty value sets the text and shows it again.
		if (!TextUtils.isEmpty(value)) {
			// backText exists only when the back button was built from text alone, with no back
			// image.
			backText.setText(value);
			backText.setVisibility(VISIBLE);
		}else{
			backText.setVisibility(GONE);
		}
	}

	public void setDriverVisibility(boolean visible){
		if(driverView != null){
			driverView.setVisibility(visible? VISIBLE: GONE);
		}
	}
}
