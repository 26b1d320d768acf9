/*
 * Footer strip for a watermark template whose look follows a theme looked up by a color key.
 * setFootView paints the line strip with the theme's background color and shows or hides the
 * supervisor head block by the theme's logo flag. findViews must fill both fields before
 * setFootView runs, because setFootView dereferences them.
 */
package com.zenvirel.watermark.ui.edit.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zenvirel.watermark.R;
import com.zenvirel.watermark.ui.base.BaseView;

import bean.ThemeConfig2;
import config.ThemeRegistry;

public class PTFootView extends BaseView {

    public RelativeLayout lineRel;
    public RelativeLayout supervisorHeadRel;


    public PTFootView(Context context) {
        super(context);
    }

    public PTFootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        findViews();
    }

    public final void findViews() {
        lineRel = findViewById(R.id.pt_footview_lineRel);

        supervisorHeadRel = findViewById(R.id.pt_footview_supervisorHeadRel);

    }

    @Override
    public int getViewLayoutID() {
        return R.layout.wm_pt_footview;
    }

    /**
     * An unknown key yields a null theme and leaves the footer unchanged; themeBackColor must be a
     * string Color.parseColor accepts, or the call throws IllegalArgumentException.
     */
    public void setFootView(String color) {
        ThemeConfig2 themeConfig = ThemeRegistry.getTheme(color);
        if (themeConfig != null) {
            lineRel.setBackgroundColor(Color.parseColor(themeConfig.themeBackColor));
            if (themeConfig.isAPPLogo) {
                supervisorHeadRel.setVisibility(VISIBLE);
            } else {
                supervisorHeadRel.setVisibility(GONE);
            }
        }
    }
}
