package com.zenvirel.watermark.ui.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bluefay.app.V4Fragment;

/**
 * The base of the watermark camera's fragments: the view is the layout of getLayoutId, handed to
 * onViewReady once created; handler runs handleMessage on the main thread.
 */
public class BaseFragment extends V4Fragment {

    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            BaseFragment.this.handleMessage(msg);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        return layoutId == 0 ? null : inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewReady(view);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** The fragment's layout, or 0 for none. */
    public int getLayoutId() {
        return 0;
    }

    /** The fragment's view was created from its layout. */
    public void onViewReady(View view) {
    }

    /** A message that handler delivers on the main thread. */
    public void handleMessage(Message msg) {
    }
}
