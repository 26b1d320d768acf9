/*
 * Shows sound packages as rows with name, item count, size and cover image, and opens
 * SoundItemActivity for the tapped package with its id and name as extras. Each tap reads the
 * holder's current adapter position, so it follows the list after rows shift, and taps while the
 * holder has no position are dropped. setData swaps in a new list and redraws every row.
 */
package sound.ui;

import ai0.SoundPkg;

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
import com.elbebex.tools.sound.SoundItemActivity;

import java.util.ArrayList;
import java.util.List;

public class SoundPkgAdapter extends RecyclerView.Adapter<SoundPkgAdapter.SoundPkgViewHolder> {
    public List<SoundPkg> mList = new ArrayList<>();

    @NonNull
    @Override
    public SoundPkgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sound_pkg_item, parent, false);
        return new SoundPkgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SoundPkgViewHolder holder, int position) {
        holder.mTextView.setText(mList.get(position).getName());
        // sound_pkg_count is a format string; String.format fills it with the count using the
        // default locale.
        holder.mCountText.setText(String.format(holder.mContext.getString(R.string.sound_pkg_count), mList.get(position).getCount()));
        holder.mSizeText.setText(mList.get(position).getSize());
        // Loads the cover into the R.id.img view, which the holder keeps as mShareBtn.
        WkImageLoader.loadImage(holder.mContext, mList.get(position).getCover(), holder.mShareBtn);
        holder.itemView.setOnClickListener((view)-> {
            // getAdapterPosition returns NO_POSITION while the holder is being removed or an
            // update is pending, so such taps do nothing.
            int current = holder.getAdapterPosition();
            if (current != RecyclerView.NO_POSITION) {
                openPackage(holder, current, view);
            }
        });
    }

    /**
     * position is read from the holder when the click happens, and so is mList.
     */
    private void openPackage(@NonNull SoundPkgViewHolder holder, int position, View view) {
        // The intent and the launch both use the row's own context; pkgId and pkgName are the
        // extras SoundItemActivity receives.
        Intent intent = new Intent(holder.mContext, SoundItemActivity.class);
        intent.putExtra("pkgId", mList.get(position).getId());
        intent.putExtra("pkgName", mList.get(position).getName());
        holder.mContext.startActivity(intent);
    }

    /**
     * Replaces the list reference, so the caller's list is shown directly, and refreshes every
     * row.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<SoundPkg> strings) {
        this.mList = strings;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Caches the row's views once per inflated row; mContext comes from the image view and serves
     * string lookup, image loading and the launch.
     */
    public static class SoundPkgViewHolder extends RecyclerView.ViewHolder {

        public TextView mTextView;
        public ImageView mShareBtn;
        public Context mContext;
        public TextView mCountText;
        public TextView mSizeText;

        public SoundPkgViewHolder(@NonNull View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.text);
            mShareBtn = itemView.findViewById(R.id.img);
            mCountText = itemView.findViewById(R.id.count);
            mSizeText = itemView.findViewById(R.id.size);
            mContext = mShareBtn.getContext();
        }
    }
}
