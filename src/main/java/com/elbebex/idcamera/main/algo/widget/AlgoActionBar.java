package com.elbebex.idcamera.main.algo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.elbebex.idcamera.R;

/**
 * The ID-photo result's top bar: back and save.
 */
public class AlgoActionBar extends RelativeLayout {

    public interface ActionListener {
        void onSave();

        void onBack();
    }

    public ActionListener listener;

    public AlgoActionBar(Context context) {
        this(context, null);
    }

    public AlgoActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.algo_action_bar, this, true);
        findViewById(R.id.algo_action_back).setOnClickListener(v -> {
            if (listener != null) {
                listener.onBack();
            }
        });
        findViewById(R.id.algo_action_save).setOnClickListener(v -> {
            if (listener != null) {
                listener.onSave();
            }
        });
    }

    public void setOnActionListener(ActionListener listener) {
        this.listener = listener;
    }
}
