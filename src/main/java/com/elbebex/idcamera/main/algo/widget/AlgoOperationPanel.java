package com.elbebex.idcamera.main.algo.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbebex.idcamera.R;
import com.elbebex.idcamera.main.algo.adapter.AlgoEffectItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The effects of the ID-photo result, one button each; a tap selects the effect.
 */
public class AlgoOperationPanel extends LinearLayout {

    public interface OperationListener {
        void onEffectSelected(int position, AlgoEffectItem effect);
    }

    public final List<AlgoEffectItem> effects = new ArrayList<>();
    public OperationListener listener;
    public int selected;

    public AlgoOperationPanel(Context context) {
        this(context, null);
    }

    public AlgoOperationPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int blue = Color.parseColor("#438EDA");
        effects.add(new AlgoEffectItem(1, blue, true, AlgoEffectItem.ALGO_EFFECT.NORMAL));
        effects.add(new AlgoEffectItem(2, blue, false, AlgoEffectItem.ALGO_EFFECT.NORMAL));
        effects.add(new AlgoEffectItem(3, blue, false, AlgoEffectItem.ALGO_EFFECT.SENIOR));
        String[] names = context.getResources().getStringArray(R.array.algo_effect_names);
        for (int i = 0; i < effects.size(); i++) {
            final int position = i;
            TextView button = new TextView(context);
            button.setText(names[i]);
            button.setGravity(Gravity.CENTER);
            button.setId(generateViewId());
            button.setOnClickListener(v -> select(position));
            addView(button, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        showSelection();
    }

    public void setOnActionListener(OperationListener listener) {
        this.listener = listener;
    }

    public void select(int position) {
        selected = position;
        showSelection();
        if (listener != null) {
            listener.onEffectSelected(position, effects.get(position));
        }
    }

    private void showSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == selected);
            ((TextView) getChildAt(i)).setTextColor(getResources().getColor(
                    i == selected ? R.color.color_select_bg : R.color.color_unselect_bg));
        }
    }
}
