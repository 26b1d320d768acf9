/*
 * Shows a single-choice list of named options parsed from JSON strings, marks one row as checked
 * and reports the chosen name and path to a PopCallback. The choice is kept by name in
 * mSelectedItem; until one is made, row 0 shows as checked. mCheckedView holds the image of the
 * checked row so setChecked can uncheck it before checking another.
 */
package sound.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbebex.tools.sound.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PopAdapter extends RecyclerView.Adapter<PopAdapter.PopViewHolder> {
    public List<String> mList = new ArrayList<>();
    public PopCallback mListener;
    /**
     * Name of the chosen row; null or empty means no choice yet, which makes row 0 show as
     * checked.
     */
    public String mSelectedItem;
    /**
     * Check image of the row last checked; null before the first check.
     */
    public ImageView mCheckedView;

    @NonNull
    @Override
    public PopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pop_item, parent, false);
        return new PopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PopViewHolder holder, int position) {
        try {
            JSONObject jsonObject = new JSONObject(mList.get(position));
            String name = jsonObject.optString("name");
            holder.mTextView.setText(name);


            // && binds tighter than ||, so this reads (row 0 and no choice) or (this name equals
            // the choice). Example: with mSelectedItem null, row 0 is checked; after choosing "B",
            // the row named "B" is.
            if (position == 0 && TextUtils.isEmpty(mSelectedItem) || name.equals(mSelectedItem)) {
                setChecked(holder);
            } else {
                holder.mCheckedView.setImageResource(R.drawable.pop_uncheck);
            }

            holder.itemView.setOnClickListener((view)-> onItemClick(name, holder, jsonObject, view));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the choice by name, moves the check mark here, then passes the row's path (empty if
     * missing) to the listener when one is set.
     */
    private void onItemClick(String name, @NonNull PopViewHolder holder, JSONObject jsonObject, View view) {
        mSelectedItem = name;
        setChecked(holder);
        if (mListener != null) {
            mListener.onSelect(name, jsonObject.optString("path"));
        }
    }

    /**
     * Unchecks the previous image before checking this holder's, so one call leaves one newly
     * checked image.
     */
    public final void setChecked(@NonNull PopViewHolder holder) {
        if (mCheckedView != null) {
            mCheckedView.setImageResource(R.drawable.pop_uncheck);
        }
        mCheckedView = holder.mCheckedView;
        mCheckedView.setImageResource(R.drawable.pop_checked);
    }

    /**
     * cb may be null, in which case clicks only move the check mark; mSelectedItem is kept, so an
     * earlier choice still applies to the new rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<String> strings, PopCallback cb) {
        this.mList = strings;
        this.mListener = cb;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class PopViewHolder extends RecyclerView.ViewHolder {

        public TextView mTextView;
        public ImageView mCheckedView;
        public Context mContext;

        public PopViewHolder(@NonNull View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.text);
            mCheckedView = itemView.findViewById(R.id.img);
            mContext = mCheckedView.getContext();
        }
    }

    /**
     * Called on every row click, including a click on the row already chosen.
     */
    public interface PopCallback {
        void onSelect(String item, String path);
    }
}
