package com.elbebex.tools.widget.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The swipeable gallery of cards of the health-card chooser; it tells its listener which page is
 * shown.
 */
public class CardGallery extends ViewPager {

    public interface OnGalleryPageSelectListener {
        void onGalleryPageSelected(int index);
    }

    public CardGallery(Context context) {
        super(context);
    }

    public CardGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnGalleryPageSelectListener(final OnGalleryPageSelectListener listener) {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                listener.onGalleryPageSelected(position);
            }
        });
    }
}
