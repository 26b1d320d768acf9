/*
 * Exposes a platform WebBackForwardList through the IWebBackForwardList interface. Index and size
 * are read straight from the wrapped list, and each history entry it returns is wrapped in a new
 * WebHistoryItemAdapter.
 */
package com.elbebex.webviewsdk.System;

import android.webkit.WebBackForwardList;

import com.elbebex.webviewsdk.webview_compats.IWebBackForwardList;

import webview.adapter.WebHistoryItemAdapter;

import webview.IHistoryItem;

public class SystemWebBackForwardList implements IWebBackForwardList {
    private WebBackForwardList mList;
    public SystemWebBackForwardList(WebBackForwardList list) {
        this.mList = list;
    }

    @Override
    public int getCurrentIndex() {
        return mList.getCurrentIndex();
    }

    @Override
    public IHistoryItem getCurrentItem() {
        return new WebHistoryItemAdapter(mList.getCurrentItem());
    }

    @Override
    public IHistoryItem getItemAtIndex(int index) {
        // A new adapter is built on every call, so two calls for the same index return distinct
        // objects.
        return new WebHistoryItemAdapter(mList.getItemAtIndex(index));
    }

    @Override
    public int getSize() {
        return mList.getSize();
    }
}
