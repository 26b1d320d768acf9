/*
 * Drives the find-in-page bar: typing in queryInput starts an asynchronous search on the bound web
 * view, and results come back through its find listener to update the "active/total" status text.
 * showForTab binds a tab's web view, shows the bar and focuses the field, while hide and close
 * undo that by detaching the listener, clearing matches and emptying the text. The initialized
 * flag separates a first show from a repeat show and makes close do nothing when nothing is open.
 * Showing the keyboard waits for window focus through pendingShowKeyboard, which
 * onWindowFocusChanged consumes.
 */
package com.melrara.browser.browser.findinpage;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrara.browser.R;
import com.melrara.browser.webcore.MixedWebView;

import browser.tab.BrowserTab;

import app.browser.util.KeyboardUtil;

/** This is the UI controller for the in page search toolbar. */
public class FindToolbar extends FrameLayout {
  public TextView statusView;
  public FindQuery queryInput;
  public ImageView prevButton;
  public ImageView nextButton;

  public MixedWebView webView;

  public boolean initialized = false;
  public Handler handler = new Handler();

  public boolean pendingShowKeyboard = false;

  public FindToolbar(Context ctx, AttributeSet attrs) {
    super(ctx, attrs);
  }

  @Override
  public void onWindowFocusChanged(boolean hasWindowFocus) {
    super.onWindowFocusChanged(hasWindowFocus);
    if (pendingShowKeyboard) {
      pendingShowKeyboard = false;
      // Posting with zero delay queues the keyboard request to run after the current focus-change
      // message finishes; by then the field has window focus, so showKeyboard opens it directly
      // instead of setting the flag again.
      handler.postDelayed(new Runnable() {
        @Override
        public void run() {
          showKeyboard();
          queryInput.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
          queryInput.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
        }
      }, 0);
    }
  }

  public void setPrevNextEnabled(boolean status) {
    prevButton.setEnabled(status);
    nextButton.setEnabled(status);
  }

  public final void setStatusText(String status, boolean enabled) {
    statusView.setText(status);
    statusView.setContentDescription(null);
  }

  public final void showKeyboard() {
    if (!queryInput.hasWindowFocus()) {
      pendingShowKeyboard = true;
      return;
    }

    KeyboardUtil.showKeyboard(queryInput);
  }

  public static boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    return false;
  }

  private void onFindResult(int activeIndex, int numberOfMatches, boolean isDoneCounting) {
    // Converts the zero-based activeIndex to one-based only when there are matches, e.g. index 2
    // of 5 shows "3/5" while no matches shows "0/0"; Math.max keeps a negative index from being
    // shown.
    int formattedIndex = numberOfMatches > 0 ? activeIndex + 1 : activeIndex;
    setPrevNextEnabled(true);
    setStatusText(Math.max(formattedIndex, 0) + "/" + numberOfMatches, numberOfMatches == 0);
  }

  public void showForTab(final BrowserTab mTab) {
    // With no tab or no web view it returns without changing the current binding or visibility.
    if (mTab == null || mTab.getWebView() == null) {
      return;
    }

    if (!isReady()) {
      return;
    }

    webView = mTab.getWebView();
    setVisibility(VISIBLE);
    // Rebinding on every show makes results arrive from the newly shown tab's web view.
    webView.setFindListener((i, i1, b) -> onFindResult(i, i1, b));

    // On a repeat show the existing query and status are kept; only focus and the keyboard are
    // restored.
    if (initialized) {
      queryInput.requestFocus();
      showKeyboard();
      return;
    }

    setStatusText("", false);
    queryInput.requestFocus();
    showKeyboard();
    initialized = true;
  }

  public void hide() {
    close(true);
    setVisibility(GONE);
  }

  public boolean isReady() {
    return true;
  }

  public void close(boolean animate) {
    // Repeat calls do nothing. Clearing the text runs onTextChanged, which resets the status and
    // clears the matches on webView.
    if (!initialized) return;

    webView.setFindListener(null);
    KeyboardUtil.hideKeyboard(queryInput);
    if (queryInput.getText().length() > 0) MixedWebView.getWebView(webView).clearMatches();
    initialized = false;
    this.queryInput.setText("");
  }

  public void findMatch(boolean forward) {
    // Does nothing with an empty query or before a web view is bound. findNext steps through the
    // results of the last findAllAsync, which onTextChanged issues for the current text.
    if (queryInput.getText().toString().length() > 0 && webView != null) {
      KeyboardUtil.hideKeyboard(queryInput);
      MixedWebView.getWebView(webView).findNext(forward);
    }
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();

    statusView = findViewById(R.id.find_status);
    queryInput = findViewById(R.id.find_query);
    prevButton = findViewById(R.id.find_prev_button);
    nextButton = findViewById(R.id.find_next_button);

    findViewById(R.id.tv_cancel).setOnClickListener(this::onClick);
    prevButton.setOnClickListener(this::onClick);
    nextButton.setOnClickListener(this::onClick);
    setPrevNextEnabled(false);

    queryInput.setFindToolbar(this);
    queryInput.setInputType(InputType.TYPE_TEXT_VARIATION_FILTER);
    queryInput.setSelectAllOnFocus(true);

    queryInput.setOnFocusChangeListener(new OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
          queryInput.getText().length();
          KeyboardUtil.hideKeyboard(queryInput);
        }
      }
    });
    queryInput.addTextChangedListener(new TextWatcher() {

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // When a web view is bound, each edit reruns the whole search with the full text; emptying
        // the field instead resets the status and clears the highlights.
        setPrevNextEnabled(s.length() > 0);

        if (webView != null) {
          if (s.length() > 0) {
            MixedWebView.getWebView(webView).findAllAsync(s.toString());
          } else {
            setStatusText("", false);
            MixedWebView.getWebView(webView).clearMatches();
          }
        }

      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    // onEditorAction returns false, so editor actions get the field's default handling.
    queryInput.setOnEditorActionListener(FindToolbar::onEditorAction);
  }

  /**
   * Single handler for cancel, next and previous, chosen by view id.
   */
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.tv_cancel) {
      hide();
    } else if (id == R.id.find_next_button) {
      findMatch(true);
    } else if (id == R.id.find_prev_button) {
      findMatch(false);
    }
  }

  public void setActionModeCallbackForTextEdit(ActionMode.Callback actionModeCallback) {
    queryInput.setCustomSelectionActionModeCallback(actionModeCallback);
  }

}
