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

/**
 * Player view that adds "VIDEOPLAY" debug logs around base-class callbacks. Every override calls
 * super first, so base behaviour is kept; only the back button is handled differently.
 */
public class JzCustomStd extends JzvdStd {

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
        return R.layout.jz_layout_std;
    }

    @Override
    public void n(Context context) {
        super.n(context);
        // Kept so the back button can finish the hosting Activity. It stays null until n() has
        // run.
        this.context = context;
    }

    @Override
    public void l() {
        super.l();
        DebugLog.log("VIDEOPLAY", "goto Fullscreen");
    }

    @Override
    public void m() {
        super.m();
        DebugLog.log("VIDEOPLAY", "quit Fullscreen");
    }

    @Override
    public void Q() {
        super.Q();
        DebugLog.log("VIDEOPLAY", "startVideo");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fullscreen) {
            DebugLog.log("VIDEOPLAY", "onClick: fullscreen button");
        } else if (id == R.id.start) {
            DebugLog.log("VIDEOPLAY", "onClick: start button");
        } else if(id == R.id.back) {
            // Only when the stored context is an Activity does the back click skip super.onClick.
            // B() runs before finish(). With any other context the click falls through to the base
            // class like other ids.
            if (this.context != null && this.context instanceof  Activity) {
                B();
                ((Activity) this.context).finish();
                return;
            }
        }
        // Fullscreen and start clicks are only logged above; the base class still handles them
        // here.
        super.onClick(v);
    }

    @Override
    public void u() {
        super.u();
        DebugLog.log("VIDEOPLAY", "Auto complete");
    }

    @Override
    public void v() {
        super.v();
        DebugLog.log("VIDEOPLAY", "onStateError");
    }

    @Override
    public void n0() {
        super.n0();
        DebugLog.log("VIDEOPLAY", "click blank");
    }

    @Override
    public void q(int id, int progress) {
        super.q(id, progress);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        DebugLog.log("VIDEOPLAY", "Seek position ");
    }

    @Override
    public void a0() {
        super.a0();
    }

    @Override
    public void p(int id, int progress) {
        super.p(id, progress);
    }

    @Override
    public void x() {
        super.x();
    }

    @Override
    public void y() {
        super.y();
    }

    @Override
    public void Z() {
        super.Z();
    }

    @Override
    public void w() {
        super.w();
    }

    @Override
    public void z() {
        super.z();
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
        // The result of super.onTouch is discarded. This listener always returns false, so it
        // never reports the event as consumed.
        super.onTouch(v, event);
        int id = v.getId();
        if (id == R.id.surface_container) {
            // Only ACTION_UP on surface_container is inspected. G and F only choose which log
            // lines are written.
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    if (G) {
                        DebugLog.log("VIDEOPLAY", "Touch screen seek position");
                    }
                    if (F) {
                        DebugLog.log("VIDEOPLAY", "Touch screen change volume");
                    }
                    break;
            }
        }
        return false;
    }
}
