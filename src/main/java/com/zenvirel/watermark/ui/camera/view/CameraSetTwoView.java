/*
 * Drives a camera settings panel with three sub-views: a delay picker, a flash picker and a
 * vertical exposure seek bar. setType shows one of them at a time and also toggles the panel
 * itself. initView must run first, because it binds the child views, restores the saved flash
 * choice and marks the current selections. Flash and delay taps update flashMode or replayMode,
 * redraw the markers and report the choice through ViewClickListener. Exposure is written to
 * CameraConfig while the bar is dragged and saved under "key_camera_exposure" shortly after the
 * touch is released.
 */
package com.zenvirel.watermark.ui.camera.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zenvirel.watermark.R;
import com.zenvirel.watermark.ui.base.BaseView;

import util.EventLogger;
import util.PrefsHelper;

import camera.CameraConfig;

public class CameraSetTwoView extends BaseView {

    /**
     * setType indexes the three sub-panels in this order: 0 for replayView, 1 for flashLayout and
     * 2 for lightView.
     */
    public View replayView;
    public View flashLayout;

    public View lightView;
    public TextView onFlashText;
    public TextView autoFlashText;
    public TextView offFlashText;
    public TextView touchFlashText;
    public TextView replayText0;
    public TextView replayText1;
    public TextView replayText2;
    public TextView replayText3;

    public ImageView replayImage0;
    public ImageView replayImage1;
    public ImageView replayImage2;
    public ImageView replayImage3;

    /**
     * Flash choice from 0 to 3. updateFlashSelection maps 0 to offFlashText, 1 to onFlashText, 2
     * to autoFlashText and 3 to touchFlashText. initView restores it from "KEY_CAMERA_FLASHTYPE",
     * with 0 when nothing was saved.
     */
    public int flashMode;
    /**
     * Delay choice from 0 to 3, marking replayImage0 to replayImage3; nothing here reads it from
     * preferences, so each instance starts at 0.
     */
    public int replayMode = 0;
    public ViewClickListener viewClickListener;

    /**
     * Seek bar maximum, re-read from CameraConfig each time setType opens the panel; the exposure
     * range is centred on half this value.
     */
    public int maxExposure;
    // current seek bar progress
    public int exposureOffset;
    /**
     * Created in initView and used only to post the delayed hide after the seek bar is released.
     */
    public Handler handler;

    public CameraSetTwoView(Context context) {
        super(context);
    }

    public CameraSetTwoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void initView() {
        initViews();
        handler = new Handler();
        updateReplaySelection();
        flashMode = PrefsHelper.getInt("KEY_CAMERA_FLASHTYPE", 0);
        updateFlashSelection();
        // onSeekBarTouch returns false, so the seek bar still handles dragging and this listener
        // only schedules the close.
        lightSeekBar.setOnTouchListener(this::onSeekBarTouch);
    }

    /**
     * Binds the child views and sends all eight option rows, four flash and four delay, to
     * onClick, which tells them apart by view id.
     */
    public final void initViews() {
        //闪光灯
        flashLayout = findViewById(R.id.view_camerasettwo_flash);
        onFlashText = (TextView) findViewById(R.id.item_camera_twoflash_0Text);
        offFlashText = (TextView) findViewById(R.id.item_camera_twoflash_1Text);
        autoFlashText = (TextView) findViewById(R.id.item_camera_twoflash_2Text);
        touchFlashText = (TextView) findViewById(R.id.item_camera_twoflash_3Text);

        //亮度
        lightView = findViewById(R.id.view_camerasettwo_light);

        //延时拍摄
        replayView = findViewById(R.id.view_camerasettwo_replay);
        replayText0 = (TextView) findViewById(R.id.item_camera_tworeplay_0Text);
        replayText1 = (TextView) findViewById(R.id.item_camera_tworeplay_1Text);
        replayText2 = (TextView) findViewById(R.id.item_camera_tworeplay_2Text);
        replayImage0 = (ImageView) findViewById(R.id.item_camera_tworeplay_0Img);
        replayImage1 = (ImageView) findViewById(R.id.item_camera_tworeplay_1Img);
        replayImage2 = (ImageView) findViewById(R.id.item_camera_tworeplay_2Img);
        replayImage3 = (ImageView) findViewById(R.id.item_camera_tworeplay_3Img);
        replayText3 = (TextView) findViewById(R.id.item_camera_tworeplay_3Text);

        lightSeekBar = (VerticalSeekBar) findViewById(R.id.item_camera_twolight_seekbar);

        findViewById(R.id.item_camera_twoflash_offRel).setOnClickListener((View.OnClickListener) this::onClick);
        findViewById(R.id.item_camera_twoflash_onRel).setOnClickListener((View.OnClickListener) this::onClick);
        findViewById(R.id.item_camera_twoflash_autoRel).setOnClickListener((View.OnClickListener) this::onClick);
        findViewById(R.id.item_camera_twoflash_touchRel).setOnClickListener((View.OnClickListener) this::onClick);

        findViewById(R.id.item_camera_tworeplay_0Rel).setOnClickListener((View.OnClickListener) this::onClick);
        findViewById(R.id.item_camera_tworeplay_1Rel).setOnClickListener((View.OnClickListener) this::onClick);
        findViewById(R.id.item_camera_tworeplay_2Rel).setOnClickListener((View.OnClickListener) this::onClick);
        findViewById(R.id.item_camera_tworeplay_3Rel).setOnClickListener((View.OnClickListener) this::onClick);
    }

    /**
     * Turns bar progress into a signed offset around the middle of the bar. With maxExposure 12,
     * progress 4 gives 4 - 6 = -2 and progress 12 gives +6. Integer division makes an odd maximum
     * such as 13 centre on 6.
     */
    public int getExposure() {
        return exposureOffset - maxExposure / 2;
    }

    private boolean onSeekBarTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                // The posted call runs 300 ms after release; it hides the panel and saves the
                // exposure.
                handler.postDelayed(this::hideAfterDelay, 300L);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public int getViewLayoutID() {
        return R.layout.wm_view_camerasettwo;
    }

    /**
     * All four labels are cleared first, so modes 0 to 3 leave exactly one selected and any other
     * value leaves none.
     */
    public final void updateFlashSelection() {
        onFlashText.setSelected(false);
        offFlashText.setSelected(false);
        autoFlashText.setSelected(false);
        touchFlashText.setSelected(false);
        if (flashMode == 0) {
            offFlashText.setSelected(true);
        } else if (flashMode == 1) {
            onFlashText.setSelected(true);
        } else if (flashMode == 2) {
            autoFlashText.setSelected(true);
        } else if (flashMode == 3) {
            touchFlashText.setSelected(true);
        }
    }

    /**
     * All markers are set INVISIBLE, which keeps their layout space, and then only the one
     * matching replayMode is shown. An out-of-range mode shows none.
     */
    public final void updateReplaySelection() {
        replayImage0.setVisibility(View.INVISIBLE);
        replayImage1.setVisibility(View.INVISIBLE);
        replayImage2.setVisibility(View.INVISIBLE);
        replayImage3.setVisibility(View.INVISIBLE);
        if (replayMode == 0) {
            replayImage0.setVisibility(View.VISIBLE);
        } else if (replayMode == 1) {
            replayImage1.setVisibility(View.VISIBLE);
        } else if (replayMode == 2) {
            replayImage2.setVisibility(View.VISIBLE);
        } else if (replayMode == 3) {
            replayImage3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inverse of getExposure. A saved exposure of -2 with maxExposure 12 gives 6 + -2 = 4, so
     * reopening the panel shows the current value. maxExposure must be set first, as setType does.
     */
    private int getProgress() {

        return maxExposure / 2 + CameraConfig.getInstance().exposure;
    }

    /**
     * Saves the value CameraConfig holds after setExposure, not the raw offset.
     */
    public void hideAndApplyExposure() {
        setVisibility(View.GONE);
        CameraConfig.getInstance().setExposure(getExposure());
        PrefsHelper.putInt("key_camera_exposure", CameraConfig.getInstance().exposure);
    }

    private void hideAfterDelay() {
        hideAndApplyExposure();
    }

    /**
     * Every tap hides the panel first. The event log, the listener call and the mode update happen
     * only when a ViewClickListener is set. Flash rows report type 1 and delay rows type 0, each
     * with index 0 to 3. The "delay" event logs the index plus one.
     */
    public void onClick(View view) {
        setVisibility(View.GONE);
        if (null != viewClickListener) {
            int id = view.getId();
            if (id == R.id.item_camera_twoflash_offRel) {
                EventLogger.create("photo_camera_select").putObject("flashlight", 0).send();
                viewClickListener.onOptionSelected(1, 0);
                flashMode = 0;
                updateFlashSelection();
            } else if (id == R.id.item_camera_twoflash_onRel) {
                EventLogger.create("photo_camera_select").putObject("flashlight", 1).send();
                viewClickListener.onOptionSelected(1, 1);
                flashMode = 1;
                updateFlashSelection();
            } else if (id == R.id.item_camera_twoflash_autoRel) {
                EventLogger.create("photo_camera_select").putObject("flashlight", 2).send();
                viewClickListener.onOptionSelected(1, 2);
                flashMode = 2;
                updateFlashSelection();
            } else if (id == R.id.item_camera_twoflash_touchRel) {
                EventLogger.create("photo_camera_select").putObject("flashlight", 3).send();
                viewClickListener.onOptionSelected(1, 3);
                flashMode = 3;
                updateFlashSelection();
            } else if (id == R.id.item_camera_tworeplay_0Rel) {
                EventLogger.create("photo_camera_select").putObject("delay", 1).send();
                viewClickListener.onOptionSelected(0, 0);
                replayMode = 0;
                updateReplaySelection();
            } else if (id == R.id.item_camera_tworeplay_1Rel) {
                EventLogger.create("photo_camera_select").putObject("delay", 2).send();
                viewClickListener.onOptionSelected(0, 1);
                replayMode = 1;
                updateReplaySelection();
            } else if (id == R.id.item_camera_tworeplay_2Rel) {
                EventLogger.create("photo_camera_select").putObject("delay", 3).send();
                viewClickListener.onOptionSelected(0, 2);
                replayMode = 2;
                updateReplaySelection();
            } else if (id == R.id.item_camera_tworeplay_3Rel) {
                EventLogger.create("photo_camera_select").putObject("delay", 4).send();
                viewClickListener.onOptionSelected(0, 3);
                replayMode = 3;
                updateReplaySelection();
            }
        }
    }

    public VerticalSeekBar lightSeekBar;

    /**
     * Works as a toggle: a call while the panel is visible only hides it, whatever type is passed.
     * Otherwise it shows the panel, resets the bar's range and position from CameraConfig, and
     * shows only the sub-panel at index type; any other type leaves all three hidden.
     */
    public void setType(int type) {
        if (getVisibility() == View.VISIBLE) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        final View[] views = new View[]{replayView, flashLayout, lightView};
        maxExposure = CameraConfig.getInstance().getMaxExposure();
        lightSeekBar.setMax(maxExposure);
        lightSeekBar.setProgress(getProgress());
        // The value is read back from the bar, because the bar keeps progress within 0 to
        // maxExposure.
        exposureOffset = lightSeekBar.getProgress();
        lightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each change is applied to the camera at once; writing to preferences waits for
                // hideAndApplyExposure.
                exposureOffset = progress;
                CameraConfig.getInstance().setExposure(getExposure());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                setVisibility(GONE);
            }
        });
        for (int i = 0; i < views.length; i++) {
            if (i == type) {
                views[i].setVisibility(View.VISIBLE);
            } else {
                views[i].setVisibility(View.GONE);
            }
        }
    }

    public void setViewClickListener(ViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    /**
     * type 0 is a delay option and type 1 a flash option; index is the chosen row, 0 to 3.
     */
    public interface ViewClickListener {
        void onOptionSelected(int type, int index);
    }
}
