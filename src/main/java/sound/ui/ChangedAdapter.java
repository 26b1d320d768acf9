/*
 * Shows a list of saved recordings, each held as a JSON string with name, size, duration, path and
 * type, and lets each row play or pause, share or delete its recording. onBindViewHolder parses
 * each string and wires the row's three buttons. mPlayIcon holds the play button last switched to
 * the pause image, so starting another row or calling stopPlaying can reset it. A delete goes
 * through a confirmation dialog, removes the stored entry through DynamicPrefs, reloads the list
 * with the empty view kept from setData, then deletes the file.
 */
package sound.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbebex.tools.sound.R;

import app.audio.MusicPlayer;
import app.audio.ShareDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import vh.AppContextHolder;
import vh.Analytics;
import vh.DynamicPrefs;

public class ChangedAdapter extends RecyclerView.Adapter<ChangedAdapter.ChangedViewHolder> {
    /**
     * One JSON string per row; inside this class it is only replaced as a whole, through setData.
     */
    public List<String> mList = new ArrayList<>();
    /**
     * Play button last switched to the pause image; null until a row starts or binds as playing.
     */
    public ImageView mPlayIcon;
    /**
     * Empty-state view from the last setData call, kept so confirmDelete can reload the list and
     * show or hide it again.
     */
    public View mEmptyView;

    @NonNull
    @Override
    public ChangedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.changed_item, parent, false);
        return new ChangedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChangedViewHolder holder, int position) {
        try {
            // optString gives an empty string for a missing key, so a missing field shows as blank
            // text rather than failing.
            JSONObject jsonObject = new JSONObject(mList.get(position));
            String name = jsonObject.optString("name");
            holder.mTextView.setText(name);

            String size = jsonObject.optString("size");
            holder.mSizeText.setText(size);

            String duration = jsonObject.optString("duration");
            holder.mTimeText.setText(duration);

            String path = jsonObject.optString("path");
            // Binding restores the pause image for the row whose path is playing and makes it
            // mPlayIcon, so the state survives scrolling the row out and back.
            if (MusicPlayer.isPlaying(path)) {
                holder.mPlayBtn.setImageResource(R.drawable.changed_pause);
                mPlayIcon = holder.mPlayBtn;
            } else {
                holder.mPlayBtn.setImageResource(R.drawable.changed_play);
            }
            holder.mPlayBtn.setOnClickListener((view)->{
                // Checked again at click time, since playback may have changed after binding;
                // pausing leaves mPlayIcon pointing at this row.
                if (MusicPlayer.isPlaying(path)) {
                    MusicPlayer.pause();
                    holder.mPlayBtn.setImageResource(R.drawable.changed_play);

                } else {
                    // Resets the previously playing row's icon before this row starts, so the old
                    // row no longer shows pause.
                    if (mPlayIcon != null) {
                        mPlayIcon.setImageResource(R.drawable.changed_play);
                    }
                    // The "changed" key is the same one stopPlaying passes to MusicPlayer.stop;
                    // the callback resets this holder's icon.
                    MusicPlayer.play(path, mp -> onPlayComplete(holder, mp), "changed");
                    mPlayIcon = holder.mPlayBtn;
                    mPlayIcon.setImageResource(R.drawable.changed_pause);
                }

            });

            holder.mShareBtn.setOnClickListener((view)-> shareItem(holder, path, jsonObject, view));

            holder.mDeleteBtn.setOnClickListener((view)->{
                // position is the one captured at bind time and is carried through to
                // confirmDelete.
                onDeleteClick(holder, position, path, jsonObject, view);
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Callback given to MusicPlayer.play; it puts this holder's button back to the play image and
     * does not use the player.
     */
    public static void onPlayComplete(@NonNull ChangedViewHolder holder, MediaPlayer mp) {
        holder.mPlayBtn.setImageResource(R.drawable.changed_play);
    }

    /**
     * Opens the share dialog for the file at path, then logs a share event carrying the row's type
     * field.
     */
    public static void shareItem(@NonNull ChangedViewHolder holder, String path, JSONObject jsonObject, View view) {
        ShareDialog.showShareDialog(holder.mContext, path);

        Map<String, Object> data = new HashMap<>();
        data.put("choice", "share");
        data.put("type", jsonObject.optString("type"));
        Analytics.onExtEvent("voice_myvoice_page_click", data);

    }

    /**
     * Shows the empty view only when strings is empty (VISIBLE, else GONE), so both arguments must
     * be non-null; the whole-list refresh rebinds every visible row.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<String> strings, View view) {
        this.mList = strings;
        mEmptyView = view;
        int noneVisible = strings.isEmpty() ? View.VISIBLE : View.GONE;
        view.setVisibility(noneVisible);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the row's views once per inflated row; mContext is taken from the play button and
     * is used to open the share and delete dialogs.
     */
    public static class ChangedViewHolder extends RecyclerView.ViewHolder {

        public TextView mTextView;
        public ImageView mPlayBtn;
        public TextView mShareBtn;
        public Context mContext;
        public TextView mTimeText;
        public TextView mSizeText;
        public TextView mDeleteBtn;

        public ChangedViewHolder(@NonNull View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.text);
            mPlayBtn = itemView.findViewById(R.id.img);
            mShareBtn = itemView.findViewById(R.id.share);
            mDeleteBtn = itemView.findViewById(R.id.delete);
            mSizeText = itemView.findViewById(R.id.size);
            mTimeText = itemView.findViewById(R.id.time);
            mContext = mPlayBtn.getContext();
        }
    }

    /**
     * Stops playback under the "changed" key and shows the play image on the last playing row;
     * mPlayIcon stays set.
     */
    public void stopPlaying() {
        MusicPlayer.stop("changed");
        if (mPlayIcon != null) {
            mPlayIcon.setImageResource(R.drawable.changed_play);
        }
    }

    /**
     * Passes on the row's type field so the delete event can carry it.
     */
    private void onDeleteClick(@NonNull ChangedViewHolder holder, int position, String path, JSONObject jsonObject, View view) {
        showDeleteDialog(holder.mContext, position, path, jsonObject.optString("type"));
    }

    /**
     * Below API level 21 no dialog appears, so nothing is deleted. OK runs confirmDelete; Cancel
     * only dismisses.
     */
    public final void showDeleteDialog(Context context, int position, String path, String type) {
        if (Build.VERSION.SDK_INT >= 21) {
            View deleteView = LayoutInflater.from(context).inflate(R.layout.changed_delete, null);
            final AlertDialog dlg = new AlertDialog.Builder(context, R.style.TransDialog)
                    .setView(deleteView).create();
            deleteView.findViewById(R.id.ok).setOnClickListener(view -> confirmDelete(position, path, dlg, type, view));
            deleteView.findViewById(R.id.cancel).setOnClickListener(view -> dismissDialog(dlg, view));
            dlg.show();
        }
    }

    public static void dismissDialog(AlertDialog dlg, View view) {
        dlg.dismiss();
    }

    private void confirmDelete(int position, String path, AlertDialog dlg, String type, View view) {
        // Removes the entry by its full JSON string with the same true flag as the getVoiceList
        // call below, then rebuilds mList from storage rather than editing it, so the rows match
        // what is saved.
        DynamicPrefs.removeVoice(AppContextHolder.getAppContext(), mList.get(position), true);
        setData(DynamicPrefs.getVoiceList(AppContextHolder.getAppContext(), true), mEmptyView);

        // The recording file is removed only after the stored entry, using the path captured at
        // bind time.
        File file = new File(path);
        file.delete();

        dlg.dismiss();


        // Logs the delete with the type passed in from the row.
        Map<String, Object> data = new HashMap<>();
        data.put("choice", "delete");
        data.put("type", type);
        Analytics.onExtEvent("voice_myvoice_page_click", data);
    }
}
