/*
 * Text field for the find-in-page query that passes keys to the FindToolbar given through
 * setFindToolbar, which must be set before any key arrives. Enter, F3 and Ctrl+G step to the next
 * match, or to the previous one when Shift is held. Back is caught before the input method sees
 * it: the first down press is tracked, and the matching up press hides the toolbar unless it was
 * cancelled.
 */
package com.melrara.browser.browser.findinpage;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;

public class FindQuery extends AppCompatEditText {
  public FindToolbar toolbar;

  public FindQuery(Context ctx, AttributeSet attrs) {
    super(ctx, attrs);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    switch (keyCode) {
    case KeyEvent.KEYCODE_F3:
    case KeyEvent.KEYCODE_ENTER:
      toolbar.findMatch(!event.isShiftPressed());
      return true;
    case KeyEvent.KEYCODE_G:
      if (event.isCtrlPressed()) {
        toolbar.findMatch(!event.isShiftPressed());
        return true;
      }
      // without Ctrl the key is handled normally
    default:
      return super.onKeyDown(keyCode, event);
    }
  }

  @Override
  public boolean onKeyPreIme(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      final KeyEvent.DispatcherState state = getKeyDispatcherState();
      // Only the first down press starts tracking; repeated down presses fall through to the
      // superclass.
      if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
        state.startTracking(event, this);
        return true;
      } else if (event.getAction() == KeyEvent.ACTION_UP) {
        state.handleUpEvent(event);
        if (event.isTracking() && !event.isCanceled()) {
          toolbar.hide();
          return true;
        }
      }
    }

    return super.onKeyPreIme(keyCode, event);
  }

  public void setFindToolbar(FindToolbar toolbar) {
    this.toolbar = toolbar;
  }
}
