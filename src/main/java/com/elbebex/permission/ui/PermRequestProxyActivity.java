package com.elbebex.permission.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import permission.PermissionUtils;

/**
 * A see-through screen that asks the system for permissions on behalf of a caller that does not
 * receive the result itself. While the system dialog shows, a panel at the top says what the
 * permissions are for (title and description). The result goes to the caller's listener, then
 * the screen closes. Permissions already granted are reported at once, without the screen.
 */
public class PermRequestProxyActivity extends Activity {
    private static final String EXTRA_ID = "perm_request_id";
    private static final String EXTRA_TITLE = "perm_title";
    private static final String EXTRA_DESC = "perm_desc";
    private static final String STATE_ASKED = "perm_asked";
    private static final int REQUEST_CODE = 0x7e01;

    /**
     * Receives the outcome of one request: the permissions granted and those denied.
     */
    public interface ResultListener {
        void onResult(int requestCode, List<String> granted, List<String> denied);
    }

    private static final class Pending {
        final String[] permissions;
        final int requestCode;
        final ResultListener listener;

        Pending(String[] permissions, int requestCode, ResultListener listener) {
            this.permissions = permissions;
            this.requestCode = requestCode;
            this.listener = listener;
        }
    }

    private static final SparseArray<Pending> PENDING = new SparseArray<Pending>();
    private static int nextId = 1;

    private int requestId;

    /**
     * Asks for the permissions; the fragment hears onPermissionGranted and onPermissionDenied.
     */
    public static void launch(Activity activity, final sq.PermissionUtils.PermissionCallbacks callbacks,
                              String[] permissions, String title, String desc, int requestCode) {
        start(activity, permissions, title, desc, requestCode, new ResultListener() {
            @Override
            public void onResult(int code, List<String> granted, List<String> denied) {
                if (!granted.isEmpty()) {
                    callbacks.onPermissionGranted(code, granted);
                }
                if (!denied.isEmpty()) {
                    callbacks.onPermissionDenied(code, denied);
                }
            }
        });
    }

    /**
     * Asks for the permissions; the host hears onPermissionsGranted and onPermissionsDenied.
     */
    public static void request(Activity activity, final PermissionUtils.PermissionCallbacks callbacks,
                               String[] permissions, String title, String desc, int requestCode) {
        start(activity, permissions, title, desc, requestCode, new ResultListener() {
            @Override
            public void onResult(int code, List<String> granted, List<String> denied) {
                if (!granted.isEmpty()) {
                    callbacks.onPermissionsGranted(code, granted);
                }
                if (!denied.isEmpty()) {
                    callbacks.onPermissionsDenied(code, denied);
                }
            }
        });
    }

    /**
     * Asks for the permissions and reports to the listener. Without an activity, or when the
     * screen cannot start, the missing permissions count as denied.
     */
    public static void start(Context context, String[] permissions, String title, String desc,
                             int requestCode, ResultListener listener) {
        List<String> granted = new ArrayList<String>();
        List<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            if (context != null && ContextCompat.checkSelfPermission(context, permission)
                    == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                missing.add(permission);
            }
        }
        if (missing.isEmpty() || context == null) {
            listener.onResult(requestCode, granted, missing);
            return;
        }
        int id;
        synchronized (PENDING) {
            id = nextId++;
            PENDING.put(id, new Pending(permissions, requestCode, listener));
        }
        Intent intent = new Intent(context, PermRequestProxyActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_DESC, desc);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            take(id);
            listener.onResult(requestCode, granted, missing);
        }
    }

    private static Pending take(int id) {
        synchronized (PENDING) {
            Pending pending = PENDING.get(id);
            PENDING.remove(id);
            return pending;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestId = getIntent().getIntExtra(EXTRA_ID, 0);
        Pending pending;
        synchronized (PENDING) {
            pending = PENDING.get(requestId);
        }
        if (pending == null) {
            finish();
            return;
        }
        showPurpose(getIntent().getStringExtra(EXTRA_TITLE), getIntent().getStringExtra(EXTRA_DESC));
        // After a re-creation the first request is still open; its result comes here anyway.
        if (savedInstanceState == null || !savedInstanceState.getBoolean(STATE_ASKED)) {
            ActivityCompat.requestPermissions(this, pending.permissions, REQUEST_CODE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_ASKED, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        Pending pending = take(requestId);
        finish();
        if (pending == null) {
            return;
        }
        List<String> granted = new ArrayList<String>();
        List<String> denied = new ArrayList<String>();
        for (String permission : pending.permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        pending.listener.onResult(pending.requestCode, granted, denied);
    }

    private void showPurpose(String title, String desc) {
        FrameLayout root = new FrameLayout(this);
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(desc)) {
            setContentView(root);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout panel = new LinearLayout(this);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setPadding(pad, pad, pad, pad);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(this);
            titleView.setText(title);
            titleView.setTextColor(Color.BLACK);
            titleView.setTextSize(16);
            panel.addView(titleView);
        }
        if (!TextUtils.isEmpty(desc)) {
            TextView descView = new TextView(this);
            descView.setText(desc);
            descView.setTextColor(Color.DKGRAY);
            descView.setTextSize(14);
            panel.addView(descView);
        }
        root.addView(panel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setContentView(root);
    }
}
