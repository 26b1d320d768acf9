package com.zenvirel.accelerator.common.widget.rating;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * The star rating of the booster's result page; a change listener hears each new rating.
 */
public class AccRatingBar extends RatingBar {

    public interface OnRatingChangeListener {
        void onRatingChanged(AccRatingBar ratingBar, float rating, boolean fromUser);
    }

    public AccRatingBar(Context context) {
        super(context);
    }

    public AccRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AccRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRatingChangeListener(final OnRatingChangeListener listener) {
        if (listener == null) {
            setOnRatingBarChangeListener(null);
            return;
        }
        setOnRatingBarChangeListener(new OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                listener.onRatingChanged(AccRatingBar.this, rating, fromUser);
            }
        });
    }
}
