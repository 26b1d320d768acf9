/*
 * Plays an audio URL after a wait without blocking the caller: a new thread asks MusicPlayer to
 * preload it, sleeps delayMs, then plays it with the same listener.
 */
package app.audio;

import android.media.MediaPlayer;

public class DelayedPlayer {

    public static void playAfterDelay(String audioUrl, long delayMs) {
        playAfterDelay(audioUrl, delayMs, null);
    }
    public static void playAfterDelay(String audioUrl, long delayMs, MediaPlayer.OnCompletionListener listener) {
        // 开一个新线程避免阻塞 UI
        new Thread(() -> preloadThenPlay(audioUrl, listener, delayMs)).start();
    }

    public static void preloadThenPlay(String audioUrl, MediaPlayer.OnCompletionListener listener, long delayMs) {
        // Step 1: 预加载
        MusicPlayer.preload(audioUrl, listener);

        // Step 2: 等待指定毫秒
        try {
            // Playback is still attempted after this even when the sleep is interrupted.
            Thread.sleep(delayMs);  // 毫秒
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Step 3: 播放
        MusicPlayer.play(audioUrl, listener);
    }
}
