/*
 * Subclass of the JzvdStd player view that mostly passes each callback straight to the base class,
 * adding debug log lines under the "VIDEOPLAY" tag for fullscreen changes, start, completion,
 * errors, UI toggles, seek-bar release and touch gestures. Two overrides change behaviour: init()
 * stores the Context in a public field, and onClick() reads that field so a back click can release
 * playback and finish the hosting Activity. onTouch() lets the base class handle the event first,
 * then adds its own logging.
 */
package com.melrara.jzplayer.activity;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.melrara.jzplayer.JzvdStd;
import com.melrara.jzplayer.R;

import logging.DebugLog;

public class JzCustomStd extends JzvdStd {

    /**
     * Public and writable from outside, so onClick() checks it for null and for being an Activity
     * on every back click rather than relying on init() alone.
     */
    public Context context;

    public JzCustomStd(Context context) {
        super(context);
    }

    public JzCustomStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JzCustomStd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        // The ids compared in onClick() and onTouch() only match if views in this layout carry
        // them.
        return R.layout.jz_layout_std;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Kept so the back button can finish the hosting Activity. It stays null until init() has
        // run.
        this.context = context;
    }

    @Override
    public void gotoFullscreen() {
        super.gotoFullscreen();
        // Each logging override writes its line after super returns, so nothing is logged if the
        // base call throws.
        DebugLog.log("VIDEOPLAY", "goto Fullscreen");
    }

    @Override
    public void quitFullscreen() {
        super.quitFullscreen();
        DebugLog.log("VIDEOPLAY", "quit Fullscreen");
    }

    @Override
    public void startVideo() {
        super.startVideo();
        DebugLog.log("VIDEOPLAY", "startVideo");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The fullscreen and start branches only log. The click still reaches super.onClick(v)
        // below, which does the actual work.
        if (id == R.id.fullscreen) {
            DebugLog.log("VIDEOPLAY", "onClick: fullscreen button");
        } else if (id == R.id.start) {
            DebugLog.log("VIDEOPLAY", "onClick: start button");
        } else if(id == R.id.back) {
            // Only when the stored context is an Activity does the back click skip super.onClick.
            // releaseCurrent() runs before finish(). With any other context the click falls through
            // to the base class like other ids.
            if (this.context != null && this.context instanceof  Activity) {
                releaseCurrent();
                ((Activity) this.context).finish();
                return;
            }
        }
        // Reached for every id except a back click with an Activity context, which returned early
        // above.
        super.onClick(v);
    }

    @Override
    public void onStateComplete() {
        super.onStateComplete();
        DebugLog.log("VIDEOPLAY", "Auto complete");
    }

    @Override
    public void onStateError() {
        super.onStateError();
        DebugLog.log("VIDEOPLAY", "onStateError");
    }

    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();
        DebugLog.log("VIDEOPLAY", "click blank");
    }

    @Override
    public void onInfo(int id, int progress) {
        super.onInfo(id, progress);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        // Logged after the base class has handled the release. The message does not include the
        // position.
        DebugLog.log("VIDEOPLAY", "Seek position ");
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
    }

    @Override
    public void onError(int id, int progress) {
        super.onError(id, progress);
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
    }

    @Override
    public void onSeekComplete() {
        super.onSeekComplete();
    }

    @Override
    public void d0() {
        super.d0();
    }

    @Override
    public void e0() {
        super.e0();
    }

    @Override
    public void f0() {
        super.f0();
    }

    @Override
    public void b0() {
        super.b0();
    }

    @Override
    public void Y() {
        super.Y();
    }

    @Override
    public void c0() {
        super.c0();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The base result is discarded. The method always returns false, which tells the framework
        // the event was not consumed, whatever the base class decided.
        super.onTouch(v, event);
        int id = v.getId();
        if (id == R.id.surface_container) {
            // Only ACTION_UP on surface_container is inspected. changingPosition and changingVolume
            // only choose which log lines are written.
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    if (changingPosition) {
                        DebugLog.log("VIDEOPLAY", "Touch screen seek position");
                    }
                    if (changingVolume) {
                        DebugLog.log("VIDEOPLAY", "Touch screen change volume");
                    }
                    break;
            }
        }
        return false;
    }
}
