package com.zennora.adsdk.download;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the in-house ad SDK's app downloader (an ad service, not rebuilt): it downloads
 * nothing; it keeps which ad views are bound to it.
 */
public class AdDownloader {
    private final Set<View> views = new HashSet<>();

    public void unbindView(View view) {
        views.remove(view);
    }
}
