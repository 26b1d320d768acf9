/*
 * Callback interface that hands back one category string as its result.
 */
package com.melrara.browser.settings;

public interface OnResultListener {
    void onResult(String category);
}
