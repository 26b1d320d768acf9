/*
 * Shows loading texts on a splash screen by posting itself as a Runnable to a Handler. Each run
 * sends that same handler a Message whose what is MESSAGE_WHAT and whose obj is the current text,
 * then moves to the next text until the last one, which then repeats. The texts are loaded once in
 * the constructor, from the LoadingTextSource or from three string resources when there is no
 * source. scheduleInitialTicks queues runs at fixed offsets, and scheduleNextTick queues further
 * runs based on the index.
 */
package app.splash.text;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zennora.pro.launcher.R;

public class SplashTextTicker implements Runnable {
    public Handler handler;
    public String[] texts;
    public static int MESSAGE_WHAT = 1108571;
    public Context context;
    public int textIndex = 0;
    public long tickDelayMs = 0, tickIntervalMs = 1000, totalDurationMs = 1800;
    public LoadingTextSource textSource;

    public interface LoadingTextSource {
        String[] getTexts();
    }

    public SplashTextTicker(Context context, Handler handler, LoadingTextSource textSource) {
        this.context = context;
        this.handler = handler;
        this.textSource = textSource;
        loadTexts();
    }

    public final void loadTexts() {
        // With no context or resources, texts stays null and every run returns without sending
        // anything.
        if (context == null)
            return;

        if (context.getResources() == null)
            return;

        if (textSource == null) {
            texts = new String[]{context.getResources().getString(R.string.splash_loading_show_text_start), context.getResources().getString(R.string.splash_loading_show_text_middle), context.getResources().getString(R.string.splash_loading_show_text_end)};
        } else {
            texts = textSource.getTexts();
        }
    }

    public void scheduleInitialTicks() {
        setTickDelay(0);
        postTick();

        // With the default totalDurationMs of 1800, runs are queued at 0, 800 and 1800 ms, and
        // tickDelayMs stays at 1800 afterwards.
        setTickDelay(totalDurationMs - 1000);
        postTick();

        setTickDelay(totalDurationMs);
        postTick();
    }

    public void scheduleNextTick() {
        if (handler == null)
            return;

        // For the first two texts, post after half the interval and again 200 ms later; afterwards post at once.
        if(textIndex == 0) {
            // The index moves before the posts, so with the default 1000 ms interval the runs at
            // 500 and 700 ms show texts[1] and then texts[2].
            textIndex++;
            handler.postDelayed(this, tickIntervalMs / 2);
            handler.postDelayed(this, tickIntervalMs / 2 + 200);
        } else if(textIndex == 1) {
            handler.postDelayed(this, tickIntervalMs / 2);
            handler.postDelayed(this, tickIntervalMs / 2 + 200);
        } else {
            // Past index 1, the next run is queued with no delay.
            handler.postDelayed(this, 0);
        }
    }

    public void postTick() {
        if (handler == null)
            return;

        handler.postDelayed(this, tickDelayMs);
    }

    public void setTickDelay(long tickDelayMs) {
        this.tickDelayMs = tickDelayMs;
    }

    @Override
    public void run() {
        if (texts == null || texts.length < 1)
            return;

        if (handler == null)
            return;

        // An index past the end falls back to the last text. The index stops at length - 1, so
        // later runs send the final text again.
        String text = textIndex < texts.length ? texts[textIndex] : texts[texts.length - 1];
        Message message = Message.obtain();
        message.what = MESSAGE_WHAT;
        message.obj = text;
        handler.sendMessage(message);
        if (textIndex < texts.length - 1)
            textIndex++;
    }
}
