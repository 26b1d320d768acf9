/*
 * Lists the sound items of one package and lets each row play or pause its audio, share it and
 * mark or unmark it as a favourite. Favourites live in mFavorList as JSON strings loaded by
 * setData through DynamicPrefs with a false flag, and each row rebuilds its own name, id and path
 * string to test and toggle membership. mPlayIcon tracks the last playing row's icon so that
 * starting another row or stopPlaying can reset it; playback uses the "sound" key. Every play,
 * share or favourite click logs a "voice_packetpage_click" event with the constructor's tag and
 * page and the item name.
 */
package sound.ui;

import ai0.SoundItem;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import vh.AppContextHolder;
import vh.Analytics;
import vh.DynamicPrefs;
import r5.Logger;

public class SoundAdapter extends RecyclerView.Adapter<SoundAdapter.SoundViewHolder> {
    public List<SoundItem> mList = new ArrayList<>();
    /**
     * Compared by whole string in contains and remove, so a stored entry with other keys, values
     * or order would not match a row.
     */
    public List<String> mFavorList = new ArrayList<>();

    public ImageView mPlayIcon;
    /**
     * Sent as "second" and "page" in every analytics event from this adapter; fixed at
     * construction.
     */
    public final String tag;
    public final String page;

    public SoundAdapter(String tag, String page) {
        this.tag = tag;
        this.page = page;
    }

    @NonNull
    @Override
    public SoundViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sound_item_item, parent, false);
        return new SoundViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SoundViewHolder holder, int position) {
        SoundItem item = mList.get(position);
        holder.mTextView.setText(item.getName());
        // Restores the pause image for the row whose path is playing and makes it mPlayIcon, so
        // the state survives scrolling.
        if (MusicPlayer.isPlaying(item.getPath())) {
            holder.mPlayIcon.setImageResource(R.drawable.changed_pause);
            mPlayIcon = holder.mPlayIcon;
        } else {
            holder.mPlayIcon.setImageResource(R.drawable.changed_play);
        }

        // The whole row, not only the icon, toggles playback.
        holder.itemView.setOnClickListener((view)-> togglePlay(item, holder, view));

        holder.mShareBtn.setOnClickListener((view)->shareItem(holder, item, view));

        try {
            // Favourites are stored as this JSON string
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("name", item.getName());
            jsonObj.put("id", item.getId());
            jsonObj.put("path", item.getPath());
            String itemStr = jsonObj.toString();

            if (mFavorList.contains(itemStr)) {
                holder.mFavorBtn.setBackgroundResource(R.drawable.sound_favor);
            } else {
                holder.mFavorBtn.setBackgroundResource(R.drawable.sound_unlike);
            }

            // itemStr is captured at bind time and reused by the click, so the click tests the
            // same string the icon was chosen from.
            holder.mFavorBtn.setOnClickListener((view)->toggleFavorite(itemStr, holder, item, view));

        } catch (Exception e) {
            // A failure here is logged, and the favourite button keeps whatever look and listener
            // it had from earlier bindings.
            Logger.logException(e);
        }

    }

    /**
     * Pauses if this row's path is playing, else resets the previous row's icon and starts this
     * one; a "play" event is logged in both cases.
     */
    private void togglePlay(SoundItem item, @NonNull SoundViewHolder holder, View view) {
        if (MusicPlayer.isPlaying(item.getPath())) {
            MusicPlayer.pause();
            holder.mPlayIcon.setImageResource(R.drawable.changed_play);
        } else {
            if (mPlayIcon != null) {
                mPlayIcon.setImageResource(R.drawable.changed_play);
            }
            // The callback resets this holder's icon; the "sound" key matches stopPlaying.
            MusicPlayer.play(item.getPath(), mp -> onPlayComplete(holder, mp), "sound");
            mPlayIcon = holder.mPlayIcon;
            mPlayIcon.setImageResource(R.drawable.changed_pause);
        }

        Map<String, Object> data = new HashMap<>();
        data.put("choice", "play");
        data.put("second", tag);
        data.put("third", item.getName());
        data.put("page", page);
        Analytics.onExtEvent("voice_packetpage_click", data);
    }

    /**
     * Callback for MusicPlayer.play; shows the play image again and does not use the player.
     */
    public static void onPlayComplete(@NonNull SoundViewHolder holder, MediaPlayer mp) {
        holder.mPlayIcon.setImageResource(R.drawable.changed_play);
    }

    private void shareItem(@NonNull SoundViewHolder holder, @NonNull SoundItem item, View view) {
        ShareDialog.showShareDialog(holder.mContext, item.getPath());

        Map<String, Object> data = new HashMap<>();
        data.put("choice", "share");
        data.put("second", tag);
        data.put("third", item.getName());
        data.put("page", page);
        Analytics.onExtEvent("voice_packetpage_click", data);
    }

    /**
     * Updates the in-memory list, the stored list (false flag) and the icon together, so the row
     * looks right without a rebind; the event's choice is "collect" or "uncollect".
     */
    private void toggleFavorite(String itemStr, @NonNull SoundViewHolder holder, @NonNull SoundItem item, View view) {
        Map<String, Object> data = new HashMap<>();
        if (mFavorList.contains(itemStr)){
            mFavorList.remove(itemStr);
            DynamicPrefs.removeVoice(holder.mContext, itemStr, false);
            holder.mFavorBtn.setBackgroundResource(R.drawable.sound_unlike);

            data.put("choice", "uncollect");
        } else {
            mFavorList.add(itemStr);
            DynamicPrefs.addVoice(holder.mContext, itemStr, false);
            holder.mFavorBtn.setBackgroundResource(R.drawable.sound_favor);

            data.put("choice", "collect");
        }

        data.put("second", tag);
        data.put("third", item.getName());
        data.put("page", page);
        Analytics.onExtEvent("voice_packetpage_click", data);
    }

    /**
     * Favourites are reloaded from storage on every call, so changes saved elsewhere show after
     * the next setData.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<SoundItem> strings) {
        this.mList = strings;
        mFavorList = DynamicPrefs.getVoiceList(AppContextHolder.getAppContext(), false);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * mShareBtn is the R.id.img view, and mContext is taken from it.
     */
    public static class SoundViewHolder extends RecyclerView.ViewHolder {

        public TextView mTextView;
        public ImageView mShareBtn;
        public ImageView mPlayIcon, mFavorBtn;
        public Context mContext;

        public SoundViewHolder(@NonNull View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.text);
            mShareBtn = itemView.findViewById(R.id.img);
            mPlayIcon = itemView.findViewById(R.id.play);
            mFavorBtn = itemView.findViewById(R.id.favor);
            mContext = mShareBtn.getContext();
        }
    }

    /**
     * Stops playback under the "sound" key and shows the play image on the last playing row;
     * mPlayIcon stays set.
     */
    public void stopPlaying() {
        MusicPlayer.stop("sound");
        if (mPlayIcon != null) {
            mPlayIcon.setImageResource(R.drawable.changed_play);
        }
    }

}
