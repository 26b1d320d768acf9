/*
 * Runs doWork on the AsyncTask thread pool while a main-thread handler enforces a timeout, then
 * reports on the main thread through onDone on timeout or onFinished on completion. The shared
 * state field, changed only under the instance lock, decides which of the two wins, so at most one
 * is called per schedule. The timeout does not interrupt doWork; it only suppresses onFinished.
 */
package app.net.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.UiThread;

public class DelayedTask implements Runnable {

    static final int STATE_IDLE = 0;
    static final int STATE_RUNNING = 1;
    static final int STATE_DONE = 2;
    static final int STATE_CANCEL = 3;

    static final int WHAT_TIMEOUT = 1;
    static final int WHAT_DONE = 2;

    public long startTime;
    public long delayMillis;

    public Handler handler;
    public volatile int state = STATE_IDLE;

    public DelayedTask() {
        handler = new TimeoutHandler(Looper.getMainLooper());
    }

    /**
     * Runs the task in the background with a timeout
     * @param delay timeout in millis
     */
    public void schedule(int delay) {
        // startTime and delayMillis are read by the handler to work out how much of the budget is
        // left.
        startTime = System.currentTimeMillis();
        delayMillis = delay;
        handler.sendEmptyMessageDelayed(WHAT_TIMEOUT, delay);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(this);
    }

    @Override
    public void run() {
        synchronized (this) {
            if (state == STATE_CANCEL) {
                return;
            }
            state = STATE_RUNNING;
        }
        doWork();
        // Cancels the pending timeout; if the handler already marked CANCEL, the check below
        // returns without sending WHAT_DONE.
        handler.removeMessages(WHAT_TIMEOUT);
        synchronized (this) {
            if (state == STATE_CANCEL) {
                return;
            }
            state = STATE_DONE;
        }
        handler.sendEmptyMessage(WHAT_DONE);
    }


    /**
     * Work in background thread
     */
    public void doWork() {
    }

    /**
     * on timeout, in main thread
     */
    @UiThread
    public void onDone() {
    }


    /**
     * on task done, in main thread
     */
    @UiThread
    public void onFinished() {
    }


    public class TimeoutHandler extends Handler {

        public TimeoutHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_TIMEOUT: {
                    long deltaTime = System.currentTimeMillis() - startTime;
                    // A timeout handled early re-posts itself for the remainder; e.g. with delay
                    // 3000 and 2850 ms elapsed, 150 > 100 so it waits 150 ms more, while 2950 ms
                    // elapsed counts as timed out.
                    if (delayMillis - deltaTime > 100) {
                        handler.sendEmptyMessageDelayed(WHAT_TIMEOUT, delayMillis - deltaTime);
                    } else {
                        synchronized (DelayedTask.this) {
                            // The work already finished, so the timeout is ignored and only
                            // onFinished will run.
                            if (state == STATE_DONE) {
                                break;
                            }
                            state = STATE_CANCEL;
                        }
                        onDone();
                    }
                    break;
                }
                case WHAT_DONE: {
                    DelayedTask.this.onFinished();
                    break;
                }
            }
        }
    }

}
