/*
 * Color picker panel that lists every entry of WatermarkColors.colors as a swatch in a four-column
 * grid; tapping a swatch passes that color string to the listener given to show and then hides the
 * panel. show stores the listener, makes the panel visible and rebinds the grid. The close button
 * and the empty area around the grid hide the panel without a callback. initView must run before
 * show, since show uses the adapter that initView creates.
 */
package com.zenvirel.watermark.ui.edit.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenvirel.watermark.R;
import com.zenvirel.watermark.ui.base.BaseView;

import common.WatermarkColors;

public class PTTextColorView extends BaseView {
    /**
     * Replaced on each show call; when it is null, a tap on a swatch only hides the panel.
     */
    public ColorSelectListener colorListener;
    public RecyclerView recyclerView;

    public ColorAdapter adapter;

    public PTTextColorView(Context context) {
        super(context);
    }

    public PTTextColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        findViews();
        // GridLayoutManager extends LinearLayoutManager, so it can be held by that type; with span
        // count 4 and vertical orientation, ten colors fill rows of 4, 4 and 2.
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ColorAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    public final void findViews() {

        recyclerView = findViewById(R.id.view_wmtextcolorview_recyclerView);

        findViewById(R.id.view_wmtextcolorview_emptyView).setOnClickListener(this::onClick);
        findViewById(R.id.view_wmtextcolorview_close).setOnClickListener(this::onClick);

    }

    public void show(ColorSelectListener listener) {
        this.colorListener = listener;

        setVisibility(VISIBLE);

        // Rebinds every swatch from the current contents of WatermarkColors.colors.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getViewLayoutID() {
        return R.layout.wm_view_wmtextcolorview;
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.view_wmtextcolorview_close || id == R.id.view_wmtextcolorview_emptyView) {
            setVisibility(GONE);
        }
    }

    public interface ColorSelectListener {
        void onColorSelected(String color);
    }

    public class ColorAdapter extends RecyclerView.Adapter {
        public final Context context;

        public ColorAdapter(Context context) {
            this.context = context;
        }

        /**
         * The color is looked up by the adapter position captured at bind time, and the panel
         * hides whether or not a listener is set.
         */
        private void onItemClick(int position, View view) {
            if (colorListener != null) {
                String color = WatermarkColors.colors[position];
                colorListener.onColorSelected(color);
            }


            setVisibility(GONE);
        }

        @Override
        public int getItemCount() {
            // A null color array gives an empty grid instead of a NullPointerException.
            return WatermarkColors.colors == null ? 0
                    : WatermarkColors.colors.length;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ColorViewHolder(LayoutInflater.from(context).inflate(
                    R.layout.wm_item_wmtextcolor, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            ColorViewHolder holder = (ColorViewHolder) viewHolder;

            // Each entry must be a color string that Color.parseColor accepts, or binding throws
            // IllegalArgumentException.
            holder.colorImage.setBackgroundColor(Color.parseColor(WatermarkColors.colors[position]));

            // The lambda captures the bind-time position, and onItemClick indexes the same array
            // with it.
            holder.rootLayout.setOnClickListener(view -> onItemClick(position, view));
        }

        public class ColorViewHolder extends RecyclerView.ViewHolder {
            public final RelativeLayout rootLayout;
            public final ImageView colorImage;

            public ColorViewHolder(View itemView) {
                super(itemView);

                rootLayout = itemView.findViewById(R.id.item_wmtextcolor_rootRel);
                colorImage = itemView.findViewById(R.id.item_wmtextcolor_img);
            }
        }
    }
}
