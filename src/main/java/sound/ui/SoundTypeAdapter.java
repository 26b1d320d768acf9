/*
 * Shows sound categories as rows of name and cover image; tapping one opens SoundPkgActivity with
 * the category's id and name, launched through ActivityLauncher. As in the package list, each tap
 * uses the holder's current adapter position and skips taps with none. setData swaps in a new list
 * and redraws all rows.
 */
package sound.ui;

import ai0.SoundType;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbebex.core.imageloader.WkImageLoader;
import com.elbebex.tools.sound.R;
import com.elbebex.tools.sound.SoundPkgActivity;

import java.util.ArrayList;
import java.util.List;

import q5.ActivityLauncher;

public class SoundTypeAdapter extends RecyclerView.Adapter<SoundTypeAdapter.SoundTypeViewHolder> {
    public List<SoundType> mList = new ArrayList<>();

    @NonNull
    @Override
    public SoundTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sound_type_item, parent, false);
        return new SoundTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SoundTypeViewHolder holder, int position) {
        holder.mTextView.setText(mList.get(position).getName());
        // The cover goes into the R.id.img view, held as mShareBtn.
        WkImageLoader.loadImage(holder.mContext, mList.get(position).getCover(), holder.mShareBtn);
        holder.itemView.setOnClickListener((view)-> {
            // NO_POSITION means the holder is leaving the list or an update is pending, so the tap
            // is dropped.
            int current = holder.getAdapterPosition();
            if (current != RecyclerView.NO_POSITION) {
                openType(holder, current, view);
            }
        });
    }

    /**
     * position is read from the holder when the click happens, and so is mList.
     */
    private void openType(@NonNull SoundTypeViewHolder holder, int position, View view) {
        // typeId and typeName are the extras SoundPkgActivity receives; the launch goes through
        // ActivityLauncher with the row's context.
        Intent intent = new Intent(holder.mContext, SoundPkgActivity.class);
        intent.putExtra("typeId", mList.get(position).getId());
        intent.putExtra("typeName", mList.get(position).getName());
        ActivityLauncher.startActivity(holder.mContext, intent);
    }

    /**
     * Replaces the list reference and refreshes every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<SoundType> strings) {
        this.mList = strings;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Caches the name and image views once per inflated row; mContext is taken from the image
     * view.
     */
    public static class SoundTypeViewHolder extends RecyclerView.ViewHolder {

        public TextView mTextView;
        public ImageView mShareBtn;
        public Context mContext;

        public SoundTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.text);

            mShareBtn = itemView.findViewById(R.id.img);
            mContext = mShareBtn.getContext();
        }
    }
}
