/*
 * Base for a download manager that watches a download ContentProvider and relays broadcast
 * download events to listeners. register must be called first: it creates a main-looper handler,
 * starts a worker HandlerThread, attaches a content observer on that thread's looper for
 * getContentUri() and its descendants, and registers a receiver for the subclass's IntentFilter.
 * Provider changes trigger the subclass's refresh on the worker thread. Broadcasts are matched by
 * action, then by status extra, to at most one kind of listener callback.
 */
package app.download.core;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.download.core.listener.DownloadListener;
import app.download.core.log.DownloadLogger;
import app.download.core.model.DownloadInfo;
import app.download.core.model.DownloadQuery;
import app.download.core.model.DownloadRequest;

/**
 * 下载核心类
 */
public abstract class AbstractDownloadManager {
    public Handler mainHandler;

    /**
     * Listeners are notified in insertion order, and duplicates are kept.
     */
    public List<DownloadListener> listeners = new ArrayList<>();
    public ContentObserver contentObserver;

    /**
     * Any value is stored, null included, and there is no matching removal method in this class.
     */
    public void addListener(DownloadListener listener) {
        synchronized (this) {
            listeners.add(listener);
            DownloadLogger.log("Add Listener " + listener);
        }
    }

    /**
     * A failure while closing is printed and swallowed, so it never propagates.
     */
    public void closeCursor(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    public ContentResolver contentResolver;

    public HandlerThread workThread;

    public void register(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }

        // Validation comes before the worker thread starts, so a thrown exception leaves no thread
        // behind.
        if (getContentUri() == null) {
            throw new IllegalArgumentException("Download ContentProvider cannot be null");
        }

        mainHandler = new Handler(Looper.getMainLooper());
        // The observer's callbacks run on this thread's looper, which keeps refresh off the main
        // thread.
        workThread = new HandlerThread("download_work_thread");
        workThread.start();
        Handler workHandler = new Handler(workThread.getLooper());

        contentObserver = new DownloadObserver(workHandler);

        contentResolver = context.getContentResolver();
        // Passing true means changes to child URIs under getContentUri() also trigger the
        // observer.
        context.getContentResolver().registerContentObserver(getContentUri(), true, contentObserver);

        receiver = new DownloadReceiver();
        context.registerReceiver(receiver, getIntentFilter());
    }

    /**
     * Invoked on the worker thread for every content change.
     */
    public abstract void refresh();

    public abstract Uri getContentUri();

    public abstract long enqueue(String url);

    public abstract IntentFilter getIntentFilter();

    public abstract DownloadInfo getDownloadInfo(long id);

    /**
     * Used by the receiver only for status 192; returning null suppresses that notification.
     */
    public abstract DownloadInfo getDownloadInfoById(long id);

    public abstract List<DownloadInfo> queryDownloads(DownloadQuery query);

    public abstract void resume(long... ids);

    public abstract void pause(long... ids);

    public abstract void remove(long... ids);

    public abstract long insert(DownloadRequest request);

    /**
     * mainHandler exists only after register, so calling this earlier throws NullPointerException.
     */
    public void postToMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public class DownloadObserver extends ContentObserver {
        public DownloadObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            DownloadLogger.log("enter onChange");
            // Every change refreshes, whether or not it was self-caused.
            refresh();
        }
    }

    public BroadcastReceiver receiver;

    /**
     * The first branch that matches notifies the listeners and returns, so one broadcast produces
     * at most one kind of callback.
     */
    public class DownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            DownloadLogger.log("enter onReceive");
            if (intent == null) {
                return;
            }
            // Absent extras become id 0 and status -1, and -1 matches none of the status branches.
            long id = intent.getLongExtra("extra_download_id", 0);
            int status = intent.getIntExtra("status", -1);
            DownloadLogger.log("" + id + " status " + status + " action " + intent.getAction());
            if (TextUtils.equals("android.intent.action.NEW_DOWNLOAD_REMOVE", intent.getAction()) || TextUtils.equals("android.intent.action.DOWNLOAD_REMOVE", intent.getAction())) {
                synchronized (listeners) {
                    for (DownloadListener listener : listeners) {
                        listener.onRemoved(id);
                    }
                }
                return;
            }

            // Actions are tested before statuses, so a complete action with status 188 still gives
            // onCompleted rather than onPaused.
            if (TextUtils.equals("android.intent.action.NEW_DOWNLOAD_COMPLETE", intent.getAction()) || TextUtils.equals("android.intent.action.DOWNLOAD_COMPLETE", intent.getAction())) {
                synchronized (listeners) {
                    for (DownloadListener listener : listeners) {
                        listener.onCompleted(id);
                    }
                }
                return;
            }

            if (status == 188 || status == 193) {
                synchronized (listeners) {
                    for (DownloadListener listener : listeners) {
                        listener.onPaused(id);
                    }
                }
                return;
            }

            // Status 200 is handled the same way as the complete actions.
            if (status == 200) {
                synchronized (listeners) {
                    for (DownloadListener listener : listeners) {
                        listener.onCompleted(id);
                    }
                }
                return;
            }

            if (status == 491) {
                synchronized (listeners) {
                    for (DownloadListener listener : listeners) {
                        listener.onFailed(id, new Throwable("Download failed"));
                    }
                }
                return;
            }
            if (status == 192) {
                synchronized (listeners) {
                    // The lookup happens under the list lock. A null record ends the method before
                    // any listener is called.
                    DownloadInfo downloadInfo = getDownloadInfoById(id);
                    if (downloadInfo == null) {
                        return;
                    }
                    for (DownloadListener listener : listeners) {
                        listener.onRunning(id);
                        listener.onProgress(id, downloadInfo.getSoFarBytes(), downloadInfo.getTotalBytes());
                    }
                }
                return;
            }
            // Any other status falls through without notifying anyone.
            if (status == 190 || status == 195) {
                synchronized (listeners) {
                    for (DownloadListener listener : listeners) {
                        listener.onWaiting(id);
                    }
                }
            }
        }
    }
}
