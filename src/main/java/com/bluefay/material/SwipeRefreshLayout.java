package com.bluefay.material;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The support library's pull-to-refresh layout, with a listener that hears when a refresh starts
 * and then that it should refresh.
 */
public class SwipeRefreshLayout extends android.support.v4.widget.SwipeRefreshLayout {

    public interface RefreshListener {
        void onStart();

        void onRefresh();
    }

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(RefreshListener listener) {
        if (listener == null) {
            super.setOnRefreshListener(null);
            return;
        }
        super.setOnRefreshListener(() -> {
            listener.onStart();
            listener.onRefresh();
        });
    }
}
