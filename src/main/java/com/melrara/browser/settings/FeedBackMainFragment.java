/*
 * Lists feedback categories from two parallel string arrays and reports the tapped category's
 * title to a CategorySelectListener. initView loads the arrays first, then sets up a vertical
 * RecyclerView with FeedbackAdapter. The adapter is an inner class, so it reads the fragment's
 * arrays and listener directly. Each row binds the title and description found at the same
 * position, and a click passes that title string to the listener.
 */
package com.melrara.browser.settings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrara.browser.R;
import com.melrara.browser.base.ui.BaseFragment;

import app.display.ResourceUtils;

public class FeedBackMainFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public FeedbackActivity.CategorySelectListener itemListener;
    /**
     * Parallel arrays; row count comes only from titles, so descriptions needs at least as many
     * entries or binding throws.
     */
    public String[] titles, descriptions;

    public final void loadItems() {

        titles = ResourceUtils.getStringArray(R.array.feedback_title);
        descriptions = ResourceUtils.getStringArray(R.array.feedback_desc);
    }

    public void setItemListener(FeedbackActivity.CategorySelectListener listener) {
        itemListener = listener;
    }

    public FeedBackMainFragment() {}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feedback_main;
    }

    @Override
    public void initView(View view) {

        // Must run before the adapter is attached so the first layout sees the loaded arrays.
        loadItems();

        recyclerView = view.findViewById(R.id.recycle_view);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        FeedbackAdapter adapter = new FeedbackAdapter();
        recyclerView.setAdapter(adapter);
    }

    public class FeedbackAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {


            // Before loadItems runs the list shows zero rows rather than failing.
            return titles == null ? 0 : titles.length;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                     @SuppressLint("RecyclerView") final int position) {

            // onCreateViewHolder here only ever creates FeedbackItemHolder, so this check passes
            // for every row it makes.
            if (holder instanceof FeedbackItemHolder) {
                FeedbackItemHolder itemHolder = (FeedbackItemHolder) holder;
                itemHolder.titleView.setText(titles[position]);
                itemHolder.descView.setText(descriptions[position]);
                // The click handler captures position when the row is bound, which stays correct
                // only while the arrays are never changed after loading.
                itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The listener is read at click time; if it is null, the tap is ignored.
                        if (itemListener != null) {
                            itemListener.onCategorySelected(titles[position]);
                        }
                    }
                });
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // attachToRoot is false because RecyclerView attaches the row view itself.
            View itemView = inflater.inflate(R.layout.layout_fragment_feedback_item, parent, false);
            RecyclerView.ViewHolder holder = new FeedbackItemHolder(itemView);
            return holder;
        }
    }

    public class FeedbackItemHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView descView;

        public FeedbackItemHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_title);
            descView = itemView.findViewById(R.id.tv_desc);
        }
    }
}
