/*
 * Reports whether any music stream is playing, using AudioManager on the application context; a
 * missing service or any exception gives false.
 */
package app.util;

import android.content.Context;
import android.media.AudioManager;

public class AudioUtil {
    public static boolean isMusicActive2(Context context) {
        try {
            AudioManager mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            boolean isMusicActive = mAudioManager.isMusicActive();
            if (isMusicActive) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
}
