package sms;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.callback.ResultCallback;

/**
 * Reads the verification code from the SMS that arrives while the code step is open: the first
 * run of 4 to 6 digits of the newest inbox message goes to the callback as its message (code 1).
 * Without the permission to read SMS nothing is read.
 */
public class SmsCodeReader {
    private static final Uri INBOX = Uri.parse("content://sms/inbox");
    private static final Pattern CODE = Pattern.compile("(?<!\\d)(\\d{4,6})(?!\\d)");

    private final Activity activity;
    private final String appId;
    private final String fromSource;
    private ContentObserver observer;

    public SmsCodeReader(Activity activity, String appId, String fromSource) {
        this.activity = activity;
        this.appId = appId;
        this.fromSource = fromSource;
    }

    public void start(final ResultCallback callback) {
        if (activity == null || observer != null) {
            return;
        }
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                String code = readCode();
                if (code != null && callback != null) {
                    callback.onResult(1, code, null);
                }
            }
        };
        try {
            activity.getContentResolver().registerContentObserver(INBOX, true, observer);
        } catch (SecurityException e) {
            observer = null;
        }
    }

    public void stop() {
        if (observer != null && activity != null) {
            activity.getContentResolver().unregisterContentObserver(observer);
        }
        observer = null;
    }

    private String readCode() {
        try (Cursor cursor = activity.getContentResolver().query(INBOX, new String[]{"body"}, null, null, "date DESC")) {
            if (cursor != null && cursor.moveToFirst()) {
                Matcher matcher = CODE.matcher(cursor.getString(0));
                return matcher.find() ? matcher.group(1) : null;
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
