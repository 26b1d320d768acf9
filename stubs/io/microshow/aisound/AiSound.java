package io.microshow.aisound;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the AiSound voice-effect engine (a native sound-effect library that no registry
 * serves). It applies no effect: playSoundAsync plays the file unchanged through a MediaPlayer,
 * whatever the effect number, and saveSoundAsync writes the source unchanged to the target file.
 */
public class AiSound {
    private static final String TAG = "AiSound";

    /** Hears the end of a save: onFinish with the source, the file written and 0, or onError. */
    public interface IAiSoundListener {
        void onFinish(String sourceSoundFile, String outFile, int ret);

        void onError(String error);
    }

    private static MediaPlayer player;
    private static boolean paused;

    public static synchronized void init(Context context) {
        paused = false;
    }

    public static synchronized void close() {
        releasePlayer();
    }

    /** Plays the file (the effect number is not applied); an earlier sound stops first. */
    public static synchronized void playSoundAsync(String path, int type) {
        releasePlayer();
        paused = false;
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "cannot play " + path, e);
            releasePlayer();
        }
    }

    public static synchronized void pauseSound() {
        if (player != null && player.isPlaying()) {
            player.pause();
            paused = true;
        }
    }

    public static synchronized void resumeSound() {
        if (player != null && paused) {
            player.start();
            paused = false;
        }
    }

    /** Copies the source to the target on a thread of its own and reports to the listener. */
    public static void saveSoundAsync(final String sourceSoundFile, final String outFile, int type,
                                      final IAiSoundListener listener) {
        new Thread(() -> {
            File source = new File(sourceSoundFile);
            if (!source.isFile()) {
                listener.onError("no sound file " + sourceSoundFile);
                return;
            }
            File target = new File(outFile);
            File dir = target.getParentFile();
            if (dir != null && !dir.isDirectory()) {
                dir.mkdirs();
            }
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } catch (Exception e) {
                listener.onError(String.valueOf(e.getMessage()));
                return;
            }
            listener.onFinish(sourceSoundFile, outFile, 0);
        }, "AiSoundSave").start();
    }

    private static void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        paused = false;
    }
}
