/*
 * Keeps one shared MediaPlayer in static fields and drives it through preload, play, pause and
 * release. preload prepares a player and sets pendingUrl once it is ready, so a later play of that
 * URL just starts it. A URL already in currentUrl is resumed in place. Any other URL releases the
 * old player and prepares a new one that starts itself when ready.
 */
package app.audio;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.Toast;

import bluefay.support.annotation.NonNull;

import io.microshow.aisound.AiSound;

import logging.Logger;

import context.AppContextHolder;

import ui.ToastUtils;

public class MusicPlayer {
    public static MediaPlayer player;
    public static String pendingUrl;
    public static String currentUrl;

    /**
     * Every play call overwrites this, with null for the two-argument form; stop releases the
     * player only when its tag matches this value.
     */
    public static String tag;

    public static boolean isPlaying(String url){
        if (url.equals(currentUrl)){
            if (player != null && player.isPlaying()){
                return true;
            }
        }
        return false;
    }
    public static void pause (){
        if (player != null){
            player.pause();
        }
    }
    public static void play(String url, MediaPlayer.OnCompletionListener listener) {
        play(url, listener, null);
    }

    public static void play(String url, MediaPlayer.OnCompletionListener listener, String tag){
        MusicPlayer.tag = tag;
        try {
            // aisound:<number>//<sound>
            if (url.startsWith("aisound:")){
                // Strips the 8-character prefix and splits on //, so aisound:3//ding gives ai 3
                // and soundId ding; a non-numeric first part throws NumberFormatException, which
                // the catch below logs.
                String data = url.substring(8);
                String soundId = data.split("//")[1];
                String ai = data.split("//")[0];
                AiSound.playSoundAsync(soundId, Integer.parseInt(ai));
                return;
            }
            if (url.equals(currentUrl)){
                player.start();
                return;
            }
            // already prepared by preload()
            if (url.equals(pendingUrl)){
                player.start();
                pendingUrl = null;
                currentUrl = url;
                Logger.debug("audiotag913:start");
                return;
            }

            // This also clears currentUrl and pendingUrl.
            release();
            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // currentUrl is set only once preparation finishes, so a repeat play of the same URL
            // while it is still preparing falls through and builds another player.
            player.setOnPreparedListener(mediaPlayer -> {
                player.start();
                currentUrl = url;
                Logger.debug("audiotag913:start");
            });
            player.setOnCompletionListener(listener);
            player.setOnErrorListener((mediaPlayer, i, i1) -> {
                ToastUtils.makeText(AppContextHolder.getAppContext(),"播放失败，请检查网络",Toast.LENGTH_SHORT).show();
                // Returning false tells MediaPlayer the error was not handled, so it then calls
                // the completion listener.
                return false;
            });
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void preload(String url, MediaPlayer.OnCompletionListener listener) {
        try {
            // Releasing first means a preload stops whatever is playing and clears both currentUrl
            // and pendingUrl.
            release();
            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);

            player.setOnPreparedListener(mediaPlayer -> {
                pendingUrl = url;
                Logger.debug("audiotag913:prepared");
            });
            player.setDataSource(url);
            player.setOnCompletionListener(listener);
            player.prepareAsync();
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        currentUrl = null;
        pendingUrl = null;
    }

    public static void stop(@NonNull String tag) {
        if (tag.equals(MusicPlayer.tag)){
            release();
        }
    }
}
