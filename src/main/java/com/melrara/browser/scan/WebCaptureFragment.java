/*
 * Turns decoded barcode text into a URL and hands it on. handleDecode logs the result and passes
 * its text to handleScanResult, which builds either a search URL or a guessed web address, gives
 * it to StatHelper.handleUrl, and closes the screen.
 */
package com.melrara.browser.scan;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.elbebex.scan.ui.CaptureFragment;
import com.elbebex.zxing.R;

import app.browser.util.SearchConfig;
import app.browser.util.UrlKeyEncoder;

import stat.StatHelper;

import log.Logger;

import barcode.BarcodeResult;

import toast.ToastUtils;

public class WebCaptureFragment extends CaptureFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void handleDecode(BarcodeResult rawResult) {
        String code = rawResult.getText();
        Logger.debug("webCap result = " + code);
        Logger.debug("webCap result = " + (rawResult.getRawBytes() == null ? null : new String(rawResult.getRawBytes())));
        handleScanResult(code);
    }

    public final void handleScanResult(String result) {
        // result must be non-null because trim is called on it. Blank or whitespace-only text
        // shows a toast and closes without building a URL.
        if (TextUtils.isEmpty(result.trim())) {
            ToastUtils.makeText(getActivity(), R.string.scan_no_result, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        String url;
        boolean isKeyword = UrlKeyEncoder.isKeyword(result);
        if (isKeyword) {
            // composeSearchUrl puts the encoded text in place of the "%s" placeholder in the
            // configured search template.
            url = URLUtil.composeSearchUrl(result, SearchConfig.getSearchUrl(), "%s");
        } else {
            url = URLUtil.guessUrl(result);
        }
        StatHelper.handleUrl(getActivity(), url);

        finish();
    }
}
