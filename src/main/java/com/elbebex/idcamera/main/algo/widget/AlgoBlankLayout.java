package com.elbebex.idcamera.main.algo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbebex.idcamera.main.norm.data.NormItem;

/**
 * The band under the ID-photo result: the norm's title and its pixel and print sizes.
 */
public class AlgoBlankLayout extends LinearLayout {

    public final TextView infoText;

    public AlgoBlankLayout(Context context) {
        this(context, null);
    }

    public AlgoBlankLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        infoText = new TextView(context);
        infoText.setGravity(Gravity.CENTER);
        addView(infoText);
    }

    public void setParam(NormItem item) {
        if (item == null) {
            infoText.setText("");
            return;
        }
        StringBuilder text = new StringBuilder(item.getTitle() == null ? "" : item.getTitle());
        if (item.getPixelSizeLabel() != null) {
            text.append("  ").append(item.getPixelSizeLabel());
        }
        if (item.getPrintSizeLabel() != null) {
            text.append("  ").append(item.getPrintSizeLabel());
        }
        infoText.setText(text.toString());
    }
}
