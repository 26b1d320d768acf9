/*
 * Card view that inflates a layout with an image and two text lines and fills them from a
 * CardItem. The parent calls bind to set the whole card, or setContent to replace only the lower
 * text.
 */
package com.elbebex.tools.clean.main.view;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbebex.tools.clean.alone.R;

public final class CardViewFive extends FrameLayout {
    public View rootView;

    public CardViewFive(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attaching to this frame (true) makes inflate return this view itself, so the later
        // findViewById calls search the inflated children.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_card_five_layout, this, true);
    }

    public void bind(CardItem cardItem) {
        ((ImageView) rootView.findViewById(R.id.one_image)).setImageResource(cardItem.imageRes);
        ((TextView) rootView.findViewById(R.id.one_tv_title)).setText(cardItem.title);
        ((TextView) rootView.findViewById(R.id.one_tv_content)).setText(cardItem.content);
    }

    public final void setContent(String strCount) {
        ((TextView) rootView.findViewById(R.id.one_tv_content)).setText(strCount);
    }

    /**
     * Plain holder of the three values that bind copies into the card. The content is a
     * SpannableString so callers can color part of it.
     */
    public static final class CardItem {
        public String title;
        public SpannableString content;
        public int imageRes;

        public CardItem(String title, SpannableString content, int imageRes) {
            this.title = title;
            this.content = content;
            this.imageRes = imageRes;
        }
    }
}
