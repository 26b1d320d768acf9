/*
 * A compound settings row inflated from R.layout.settingitem into this RelativeLayout and
 * configured from LSettingView XML attributes. Its right-hand widget is picked by rightStyle: 0
 * shows the right icon, 1 hides the right area, 2 a checkbox, 3 a switch and 4 a selected marker.
 * The constructor must run initViews, then parseAttributes, then updateRightStyle, then wire
 * listeners, because each step uses what the one before set up. Clicks on the row, checkbox,
 * switch or marker go through handleItemClick, which toggles the widget where needed, updates
 * checked and tells the OnItemClickListener. setCheckedState changes the state from code without
 * calling that listener.
 */
package com.melrara.browser.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrara.browser.R;

public class LSettingItem extends RelativeLayout {

    public ImageView leftIconView;
    public TextView leftTextView;
    public ImageView rightIconView;
    public int leftTextColor;
    public float rightTextSize;
    public int rightTextColor;
    public float summaryTextSize;
    public int summaryTextColor;

    public Drawable leftIcon;
    public Drawable rightIcon;
    public String leftText;
    public View underlineView;
    public TextView rightTextView;
    public TextView summaryTextView;
    /**
     * Stays 0 when the attribute is absent. Visibility is applied only once in the constructor, so
     * changing this field later alters click and setCheckedState behaviour but not which widget is
     * shown.
     */
    public int rightStyle = 0;
    public FrameLayout rightFrameLayout;
    public CheckBox rightCheckBox;
    public CheckBox rightSwitch;
    public ImageView selectedIconView;
    public OnItemClickListener clickListener; // item点击事件
    public OnQueryClickListener queryListener; // item问号点击事件
    /**
     * For styles 2 and 3 it is synced from the widget on each click; for styles 0, 1 and 4 only
     * setCheckedState changes it.
     */
    public boolean checked;
    public RelativeLayout rootLayout;
    public View rootView;
    public int backgroundColor = 0;
    public int leftIconSize;
    public View queryIconView;
    public LinearLayout leftLayout;
    public View redDotView;
    public FrameLayout rightLayout;

    public LSettingItem(Context context) {
        this(context, null);
    }

    public LSettingItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LSettingItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        queryListener = null;
        initViews(context);
        parseAttributes(context, attrs);
        updateRightStyle(rightStyle);
        // Checked after parseAttributes so isShowQueryIcon has already been applied. The listener
        // is attached only if the icon is visible at construction, and later visibility changes
        // neither add nor remove it.
        if(queryIconView.getVisibility() == View.VISIBLE){
            leftLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onQueryIconClick();
                }
            });
        }
        // Row and marker clicks pass false because nothing has toggled yet.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleItemClick(false);
            }
        });
        // Passes true because a CheckBox flips its own state before its OnClickListener runs, so
        // the new state is kept instead of being flipped again.
        rightCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleItemClick(true);
            }
        });
        rightSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleItemClick(true);
            }
        });
        selectedIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleItemClick(false);
            }
        });
    }

    /**
     * For checkbox or switch styles, a row click flips the widget here, while a direct widget
     * click keeps the state the widget already took. Either way the listener gets the new state.
     * Example: style 2, unchecked, row tapped gives result true; box tapped means the box is
     * already true and stays true; both report true. Styles 0, 1 and 4 change nothing and report
     * the current checked value. Any other style reports nothing.
     */
    public void handleItemClick(boolean fromViewClicked){
        if(rightStyle == 0 || rightStyle == 1){
            if(clickListener != null) clickListener.onCheckedChanged(checked);
        } else if (rightStyle == 2) {
            boolean result = !rightCheckBox.isChecked();
            if (fromViewClicked) {
                result = rightCheckBox.isChecked();
            }
            rightCheckBox.setChecked(result);
            checked = rightCheckBox.isChecked();
            if (clickListener != null) clickListener.onCheckedChanged(checked);
        }else if (rightStyle == 4) {
            // Does not move the marker; the host has to call setCheckedState to show a new
            // selection.
            if(clickListener != null) clickListener.onCheckedChanged(checked);
        } else if (rightStyle == 3) {
            boolean result = !rightSwitch.isChecked();
            if (fromViewClicked) {
                result = rightSwitch.isChecked();
            }
            rightSwitch.setChecked(result);
            checked = rightSwitch.isChecked();
            if( clickListener != null) clickListener.onCheckedChanged(checked);
        }
    }

    /**
     * Loops only over attributes actually set in XML, so unset ones keep what the inflated layout
     * gives. rightStyle is only stored here and applied afterwards, so attribute order does not
     * matter for it.
     */
    public void parseAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LSettingView);
        final int size = ta.getIndexCount();
        for (int i = 0; i < size; i++) {
            int index = ta.getIndex(i);
            if (index == R.styleable.LSettingView_leftText) {
                leftText = ta.getString(index);
                leftTextView.setText(leftText);
            } else if (index == R.styleable.LSettingView_leftIcon) {
                leftIcon = ta.getDrawable(index);
                if (null != leftIcon) {
                    leftIconView.setImageDrawable(leftIcon);
                    leftIconView.setVisibility(View.VISIBLE);
                }
            } else if (index == R.styleable.LSettingView_leftIconSize) {
                // getDimension returns pixels, so the fallback 16 is in pixels and the result is
                // truncated by the cast. The cast requires the icon's parent in the layout to be a
                // RelativeLayout.
                leftIconSize = (int)ta.getDimension(index, 16);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) leftIconView.getLayoutParams();
                params.width = leftIconSize;
                params.height = leftIconSize;
                leftIconView.setLayoutParams(params);
            } else if (index == R.styleable.LSettingView_leftTextMarginLeft) {
                int textMarginLeft = (int)ta.getDimension(index, 8);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) leftTextView.getLayoutParams();
                params.leftMargin = textMarginLeft;
                leftTextView.setLayoutParams(params);
            } else if (index == R.styleable.LSettingView_rightIcon) {
                rightIcon = ta.getDrawable(index);
                rightIconView.setImageDrawable(rightIcon);
            } else if (index == R.styleable.LSettingView_LtextSize) {
                // Read as a raw float, and setTextSize treats it as scaled pixels.
                float leftTextSize = ta.getFloat(index, 16);
                leftTextView.setTextSize(leftTextSize);
            } else if (index == R.styleable.LSettingView_LtextColor) {
                leftTextColor = ta.getColor(index, 0xff000000);
                leftTextView.setTextColor(leftTextColor);
            } else if (index == R.styleable.LSettingView_rightStyle) {
                rightStyle = ta.getInt(index, 0);
            } else if (index == R.styleable.LSettingView_isShowUnderLine) {
                // Defaults to true, and only an explicit false hides the line; true never re-shows
                // a line the layout hid.
                boolean isShow = ta.getBoolean(index, true);
                if (!isShow) {
                    underlineView.setVisibility(View.GONE);
                }
            } else if (index == R.styleable.LSettingView_isShowRightText) {
                boolean isShow = ta.getBoolean(index, false);
                if (isShow) {
                    rightTextView.setVisibility(View.VISIBLE);
                }
            } else if (index == R.styleable.LSettingView_rightText) {
                String textRight = ta.getString(index);
                rightTextView.setText(textRight);
            } else if (index == R.styleable.LSettingView_rightTextSize) {
                rightTextSize = ta.getFloat(index, 14);
                rightTextView.setTextSize(rightTextSize);
            } else if (index == R.styleable.LSettingView_rightTextColor) {
                rightTextColor = ta.getColor(index, 0xff888888);
                rightTextView.setTextColor(rightTextColor);
            } else if (index == R.styleable.LSettingView_isShowSummaryText) {
                boolean isShow = ta.getBoolean(index, false);
                if (isShow) {
                    summaryTextView.setVisibility(View.VISIBLE);
                }
            } else if (index == R.styleable.LSettingView_summaryText) {
                String textDesc = ta.getString(index);
                summaryTextView.setText(textDesc);
            } else if (index == R.styleable.LSettingView_summaryTextSize) {
                summaryTextSize = ta.getFloat(index, 12);
                summaryTextView.setTextSize(summaryTextSize);
            } else if (index == R.styleable.LSettingView_summaryTextColor) {
                summaryTextColor = ta.getColor(index, 0xff888888);
                summaryTextView.setTextColor(summaryTextColor);
            } else if (index == R.styleable.LSettingView_bgColor) {
                backgroundColor = ta.getColor(index, 0xffffffff);
                rootLayout.setBackgroundColor(backgroundColor);
            }else if (index == R.styleable.LSettingView_isShowQueryIcon) {
                // Both branches set visibility, so an explicit attribute overrides the layout
                // either way.
                boolean isQueryIconVisibility = ta.getBoolean(index, false);
                if (!isQueryIconVisibility) {
                    queryIconView.setVisibility(View.GONE);
                }else {
                    queryIconView.setVisibility(View.VISIBLE);
                }
            }
        }
        // The TypedArray must not be read after this.
        ta.recycle(); // 回收资源，好的习惯
    }

    /**
     * Must run before parseAttributes, which writes into these views. rightFrameLayout and
     * rightLayout both refer to the view with id rightlayout.
     */
    public final void initViews(Context context) {
        // With this as the root, inflation attaches the layout here and returns this, so rootView
        // is the item itself.
        rootView = View.inflate(context, R.layout.settingitem, this);
        rootLayout = rootView.findViewById(R.id.rootLayout);
        leftLayout = rootView.findViewById(R.id.leftlayout);
        rightLayout = rootView.findViewById(R.id.rightlayout);
        underlineView = rootView.findViewById(R.id.underline);
        leftTextView = rootView.findViewById(R.id.tv_lefttext);
        rightTextView = rootView.findViewById(R.id.tv_righttext);
        leftIconView = rootView.findViewById(R.id.iv_lefticon);
        rightIconView = rootView.findViewById(R.id.iv_righticon);
        rightFrameLayout = rootView.findViewById(R.id.rightlayout);
        rightCheckBox = rootView.findViewById(R.id.rightcheck);
        rightSwitch = rootView.findViewById(R.id.rightswitch);
        selectedIconView = rootView.findViewById(R.id.iv_righticon_selected);
        summaryTextView = rootView.findViewById(R.id.tv_summary);
        queryIconView = (ImageView) rootView.findViewById(R.id.iv_query_icon);
        redDotView = rootView.findViewById(R.id.iv_red_dot);
    }

    /**
     * Does nothing until setOnLSettingItemQueryClick has set a listener; the left text view is
     * passed as the clicked view.
     */
    public void onQueryIconClick(){
        if(null != queryListener)
            queryListener.onQueryClick(leftTextView);
    }

    /**
     * The parameter shadows the field. Case 1 only makes the whole right frame INVISIBLE, keeping
     * its space and leaving its children as the layout set them. Unknown values change nothing.
     */
    public final void updateRightStyle(int rightStyle) {
        switch (rightStyle) {
            case 0:
                rightIconView.setVisibility(View.VISIBLE);
                rightCheckBox.setVisibility(View.GONE);
                rightSwitch.setVisibility(View.GONE);
                selectedIconView.setVisibility(View.GONE);
                break;
            case 1:
                rightFrameLayout.setVisibility(View.INVISIBLE);
                break;
            case 2:
                rightIconView.setVisibility(View.GONE);
                rightCheckBox.setVisibility(View.VISIBLE);
                rightSwitch.setVisibility(View.GONE);
                selectedIconView.setVisibility(View.GONE);
                break;
            case 3:
                rightIconView.setVisibility(View.GONE);
                rightCheckBox.setVisibility(View.GONE);
                rightSwitch.setVisibility(View.VISIBLE);
                selectedIconView.setVisibility(View.GONE);
                break;
            case 4:
                rightIconView.setVisibility(View.GONE);
                rightCheckBox.setVisibility(View.GONE);
                rightSwitch.setVisibility(View.GONE);
                selectedIconView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    public interface OnItemClickListener {
        void onCheckedChanged(boolean isChecked);
    }

    public interface OnQueryClickListener{

        void onQueryClick(View view);
    }

    public boolean getCheckedState() {
        return checked;
    }

    public void setOnLSettingItemQueryClick(OnQueryClickListener onLSettingItemClick){
        this.queryListener = onLSettingItemClick;
    }

    public void setmOnLSettingItemClick(OnItemClickListener onLSettingItemClick) {
        this.clickListener = onLSettingItemClick;
    }

    public RelativeLayout getmRootLayout(){
        return rootLayout;
    }

    public void setLeftText(String text){
        leftTextView.setText(text);
    }

    public void setSummaryText(String text){
        summaryTextView.setText(text);
    }

    public void setRightText(String text){
        rightTextView.setText(text);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setRedDotVisivle(int visible){
        redDotView.setVisibility(visible);
    }

    /**
     * Updates the widget for styles 2 and 3 and the marker for style 4, and always updates
     * checked. The marker uses INVISIBLE rather than GONE, so the row keeps its width. No
     * OnItemClickListener call is made, so hosts can call this from inside their own listener
     * without recursion.
     */
    public void setCheckedState(boolean checkedState) {
        if (rightStyle == 2) {
            rightCheckBox.setChecked(checkedState);
        } else if (rightStyle == 3) {
            rightSwitch.setChecked(checkedState);
        } else if (rightStyle == 4) {
            if(checkedState){
                selectedIconView.setVisibility(View.VISIBLE);
            }else {
                selectedIconView.setVisibility(View.INVISIBLE);
            }
        }
        if (checkedState) {
            checked = true;
        } else {
            checked = false;
        }
    }
}
