/*
 * Lets the user pick which browser data to clear (input, cache, history, cookies). Each toggle
 * saves its choice to settings immediately and recolours the action bar's confirm text. Confirm
 * opens a prompt when at least one type is chosen, and shows a toast otherwise. Accepting the
 * prompt runs the matching WebViewCleaner calls through a temporary MixedWebView, then shows a
 * success toast two seconds later. The toggles are bound again on resume, so they match the stored
 * choices.
 */
package com.melrara.browser.settings;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import com.melrara.browser.R;
import com.elbebex.filemanager.eventbus.EventInfo;
import com.melrara.browser.dialog.CustomDialog;
import com.melrara.browser.webcore.MixedWebView;
import com.melrara.browser.widget.ActionBarView;

import app.util4.ToastUtils;
import app.ui.base.BaseActivity;
import app.browser.util.WebViewCleaner;

public class ClearDataActivity extends BaseActivity {
    public LSettingItem clearInputItem;
    public LSettingItem clearCacheItem;
    public LSettingItem clearHistoryItem;
    public LSettingItem clearCookieItem;
    public ActionBarView actionBar;

    public ActionBarView.ConfirmListener confirmListener = new ActionBarView.ConfirmListener() {
        @Override
        public void onConfirm() {
            // Reads the stored flags rather than the views; they match because each toggle writes
            // its flag as soon as it changes.
            boolean isSelected = settings.getClearInput() || settings.getClearCache() || settings.getClearHistory() || settings.getClearCookies();
            if (isSelected) {
                showConfirmDialog();
            } else {
                ToastUtils.show(getApplicationContext(), R.string.clear_no_selection);
            }
        }
    };

    public ActionBarView.BackListener backListener = new ActionBarView.BackListener() {
        @Override
        public void onBack() {
            onBackPressed();
        }
    };

    /**
     * Builds a temporary web view only to pass it to the cleaner calls, and destroys it once they
     * finish. Clearing input uses clearWebDatabases, which takes no view. Choosing cookies clears
     * storage as well.
     */
    public final void clearSelectedData() {
        MixedWebView webView = new MixedWebView(this);
        if (settings.getClearInput()) {
            WebViewCleaner.clearWebDatabases();
        }
        if (settings.getClearCache()) {
            WebViewCleaner.clearCache(webView);
        }
        if (settings.getClearCookies()) {
            WebViewCleaner.clearCookies(webView);
            WebViewCleaner.clearStorage(webView);
        }
        if (settings.getClearHistory()) {
            WebViewCleaner.clearSession(webView);
        }
        // Runs after all selected clears, so every cleaner call has a live view to work with.
        webView.destroy();
    }

    /**
     * Each item's checked state is set from settings before its listener is attached. The confirm
     * colour is then set once for the whole stored selection.
     */
    public final void bindToggles() {
        clearInputItem.setCheckedState(settings.getClearInput());
        clearInputItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean z) {
                settings.setClearInput(z);
                updateConfirmColor();
            }
        });
        clearCacheItem.setCheckedState(settings.getClearCache());
        clearCacheItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean z) {
                settings.setClearCache(z);
                updateConfirmColor();
            }
        });
        clearHistoryItem.setCheckedState(settings.getClearHistory());
        clearHistoryItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean z) {
                settings.setClearHistory(z);
                updateConfirmColor();
            }
        });
        clearCookieItem.setCheckedState(settings.getClearCookies());
        clearCookieItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean z) {
                settings.setClearCookies(z);
                updateConfirmColor();
            }
        });
        updateConfirmColor();
    }

    public final void showConfirmDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(ClearDataActivity.this);
        builder.setTitle(getString(R.string.clear_prompt));
        builder.setWindowStyle(Gravity.CENTER);
        builder.setCancelable(false);
        builder.setConfirmButton(R.string.base_ok, new CustomDialog.ConfirmListener() {
            @Override
            public void onConfirmClick(CustomDialog dialog) {
                // The dialog closes first. Clearing then runs synchronously inside this click
                // handler.
                dialog.dismiss();
                clearSelectedData();
                // The success toast is posted on a fixed 2000 ms delay through a Handler on the
                // current thread's looper. It does not wait on any signal from the cleaner calls,
                // which have already returned.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(getApplicationContext(), R.string.clear_success);
                    }
                }, 2000);
            }
        });
        builder.setCancelButton(R.string.base_cancel, new CustomDialog.CancelListener() {
            @Override
            public void onCancelClick(CustomDialog dialog) {
                dialog.dismiss();
            }
        });
        builder.build().showDialog();
    }

    public final void updateConfirmColor() {
        // This is the negation of the check in confirmListener, so the disabled colour shows
        // exactly when confirm would show the no-selection toast.
        if(!settings.getClearInput() && !settings.getClearCache() && !settings.getClearHistory() && !settings.getClearCookies()){
            actionBar.setConfirmTextColor(getResources().getColor(R.color.menu_text_disable_color));
        }else {
            actionBar.setConfirmTextColor(getResources().getColor(R.color.base_theme_color));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clear_data;
    }

    @Override
    public void initViews(View v) {
        clearInputItem = v.findViewById(R.id.clear_input);
        clearCacheItem = v.findViewById(R.id.clear_cache);
        clearHistoryItem = v.findViewById(R.id.clear_history);
        clearCookieItem = v.findViewById(R.id.clear_cookie);
        actionBar = v.findViewById(R.id.tbv_cleardata);

        // Must run after actionBar is assigned, because updateConfirmColor writes to it.
        bindToggles();

        actionBar.setTitleBarBackListener(backListener);
        actionBar.setTitleBarConfirmListener(confirmListener);
    }

    @Override
    public void onEvent(EventInfo eventInfo) {
        super.onEvent(eventInfo);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binding again on resume resets the checked states and attaches new listeners.
        bindToggles();
    }
}
