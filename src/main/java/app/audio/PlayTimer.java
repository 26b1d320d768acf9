/*
 * Tracks elapsed playback time in a static field. Once a second, on a Timer thread, it recomputes
 * that time and sends the mm:ss text to a Handler as Message.obj. stopTimer and resetTimer need
 * startTimer to have assigned timer first.
 */
package app.audio;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

public class PlayTimer {
    public static long elapsedMillis;
    public static Timer timer;

    public static long getElapsedMillis() {
        return elapsedMillis;
    }

    public static long setElapsedMillis(long base) {
        elapsedMillis = base;
        return elapsedMillis;
    }

    public static String formatTime(long milliseconds) {
        int sec = (int) (milliseconds / 1000);
        // Hours are dropped: 3725000 ms is 3725 s, which gives 02:05.
        return new DecimalFormat("00").format(sec % 3600 / 60) + ":" + new DecimalFormat("00").format(sec % 60);
    }

    public static long getElapsedTime() {
        return elapsedMillis;
    }   // milliseconds

    public static void stopTimer() {
        timer.cancel();
    }

    public static void startTimer(long startTime, Handler handler) {
        timer = new Timer();

        // When startTime comes from SystemClock.elapsedRealtime(), counting resumes from the
        // stored value: with 5000 stored and a start at 100000, a tick at 103000 gives 8000.
        long diff = startTime - elapsedMillis;
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                setElapsedMillis(SystemClock.elapsedRealtime() - diff);
                Message msg = new Message();
                msg.obj = formatTime(getElapsedMillis());
                handler.sendMessage(msg);
            }
        }, 0, 1000);
    }

    public static void resetTimer(TextView timeView) {
        timer.cancel();
        elapsedMillis = 0;
        timeView.setText("00:00");
    }
}
