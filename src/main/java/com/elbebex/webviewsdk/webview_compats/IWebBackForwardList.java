package com.elbebex.webviewsdk.webview_compats;

import webview.IHistoryItem;

/**
 * The page history of one web engine.
 */
public interface IWebBackForwardList {

    int getCurrentIndex();

    IHistoryItem getCurrentItem();

    IHistoryItem getItemAtIndex(int index);

    int getSize();
}
