package com.melrara.jzplayer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Stand-in for the JiaoZiVideoPlayer library copied into the app (cn.jzvd; no registry serves a
 * build for the support library), with the members the app calls: a player view that plays a
 * local or remote video or audio file with android.media.MediaPlayer on a SurfaceView, with a
 * play/pause button, a seek bar, full screen and a title.
 * setUp(url, title) sets it up, startVideo() starts, gotoFullscreen()/quitFullscreen() enter and
 * leave full screen, releaseCurrent() releases the playing one, pauseCurrent()/resumeCurrent()
 * pause and resume it for the screen's onPause/onResume. The onState... hooks follow the state;
 * onClickUiToggle() is a tap on the picture; onInfo/onError take the player's info and error
 * codes. changingVolume and changingPosition tell that a drag on the picture is changing the
 * volume or the position.
 */
public class Jzvd extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        View.OnTouchListener, SurfaceHolder.Callback {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSE = 3;
    public static final int STATE_COMPLETE = 4;
    public static final int STATE_ERROR = 5;

    /** The player that plays now. */
    public static Jzvd current;

    public int state = STATE_NORMAL;
    public String url;
    public String title;
    public boolean fullscreen;
    public MediaPlayer mediaPlayer;
    public SurfaceHolder surfaceHolder;

    public FrameLayout surfaceContainer;
    public ImageView startButton;
    public ImageView fullscreenButton;
    public SeekBar seekBar;
    public TextView titleView;

    /** A drag on the picture changes the volume. */
    public boolean changingVolume;
    /** A drag on the picture changes the position. */
    public boolean changingPosition;
    public float downX;
    public float downY;

    public Jzvd(Context context) {
        super(context);
        init(context);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Jzvd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public int getLayoutId() {
        return R.layout.jz_layout_std;
    }

    /** Builds the view from its layout. */
    public void init(Context context) {
        inflate(context, getLayoutId(), this);
        surfaceContainer = findViewById(R.id.surface_container);
        startButton = findViewById(R.id.start);
        fullscreenButton = findViewById(R.id.fullscreen);
        seekBar = findViewById(R.id.bottom_seek_progress);
        titleView = findViewById(R.id.title);
        startButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        View back = findViewById(R.id.back);
        if (back != null) {
            back.setOnClickListener(this);
        }
        seekBar.setOnSeekBarChangeListener(this);
        surfaceContainer.setOnTouchListener(this);
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        surfaceContainer.addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Sets up the file (a file:// or http(s) URL) and its title. */
    public void setUp(String url, String title) {
        this.url = url;
        this.title = title;
        titleView.setText(title);
        state = STATE_NORMAL;
        onStateNormal();
    }

    /** Starts playing the file set up. */
    public void startVideo() {
        if (current != null && current != this) {
            releaseCurrent();
        }
        current = this;
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(mp -> onPrepared());
        mediaPlayer.setOnCompletionListener(mp -> onStateComplete());
        mediaPlayer.setOnSeekCompleteListener(mp -> onSeekComplete());
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            onError(what, extra);
            return true;
        });
        mediaPlayer.setOnInfoListener((mp, what, extra) -> {
            onInfo(what, extra);
            return false;
        });
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(url));
            if (surfaceHolder != null) {
                mediaPlayer.setDisplay(surfaceHolder);
            }
            state = STATE_PREPARING;
            onStatePreparing();
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /** Prepared: plays. */
    public void onPrepared() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.start();
        seekBar.setMax(Math.max(mediaPlayer.getDuration(), 0));
        state = STATE_PLAYING;
        onStatePlaying();
    }

    public void onStateNormal() {
        startButton.setImageResource(R.drawable.jz_play);
        seekBar.setProgress(0);
    }

    public void onStatePreparing() {
        startButton.setImageResource(R.drawable.jz_play);
    }

    public void onStatePlaying() {
        startButton.setImageResource(R.drawable.jz_pause);
    }

    public void onStatePause() {
        startButton.setImageResource(R.drawable.jz_play);
    }

    public void onStateComplete() {
        state = STATE_COMPLETE;
        startButton.setImageResource(R.drawable.jz_play);
        seekBar.setProgress(seekBar.getMax());
    }

    public void onStateError() {
        state = STATE_ERROR;
        startButton.setImageResource(R.drawable.jz_play);
    }

    public void onSeekComplete() {
    }

    /** The player's info code. */
    public void onInfo(int what, int extra) {
    }

    /** The player's error code: the state becomes error. */
    public void onError(int what, int extra) {
        releasePlayer();
        onStateError();
    }

    /** A tap on the picture: shows or hides the controls. */
    public void onClickUiToggle() {
        View bottom = findViewById(R.id.layout_bottom);
        if (bottom != null) {
            bottom.setVisibility(bottom.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /** Full screen: landscape without the status bar. */
    public void gotoFullscreen() {
        fullscreen = true;
        Activity activity = getContext() instanceof Activity ? (Activity) getContext() : null;
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void quitFullscreen() {
        fullscreen = false;
        Activity activity = getContext() instanceof Activity ? (Activity) getContext() : null;
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void d0() {
    }

    public void e0() {
    }

    public void f0() {
    }

    public void b0() {
    }

    public void Y() {
    }

    public void c0() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.start) {
            if (state == STATE_PLAYING && mediaPlayer != null) {
                mediaPlayer.pause();
                state = STATE_PAUSE;
                onStatePause();
            } else if (state == STATE_PAUSE && mediaPlayer != null) {
                mediaPlayer.start();
                state = STATE_PLAYING;
                onStatePlaying();
            } else if (state != STATE_PREPARING) {
                startVideo();
            }
        } else if (id == R.id.fullscreen) {
            if (fullscreen) {
                quitFullscreen();
            } else {
                gotoFullscreen();
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() != R.id.surface_container) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                changingVolume = false;
                changingPosition = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - downX);
                float dy = Math.abs(event.getY() - downY);
                if (!changingVolume && !changingPosition && (dx > 30 || dy > 30)) {
                    changingPosition = dx >= dy;
                    changingVolume = dy > dx;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (changingPosition && mediaPlayer != null && v.getWidth() > 0) {
                    int delta = (int) ((event.getX() - downX) / v.getWidth() * mediaPlayer.getDuration());
                    mediaPlayer.seekTo(Math.max(0, mediaPlayer.getCurrentPosition() + delta));
                } else if (changingVolume) {
                    AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                    audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                            event.getY() < downY ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, 0);
                } else {
                    onClickUiToggle();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mediaPlayer != null && (state == STATE_PLAYING || state == STATE_PAUSE)) {
            mediaPlayer.seekTo(seekBar.getProgress());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
    }

    public void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /** Stops and releases the player that plays now. */
    public static void releaseCurrent() {
        if (current != null) {
            current.releasePlayer();
            current.state = STATE_NORMAL;
            current.onStateNormal();
            current = null;
        }
    }

    /** Pauses the player that plays now (its screen went to the background). */
    public static void pauseCurrent() {
        if (current != null && current.state == STATE_PLAYING && current.mediaPlayer != null) {
            current.mediaPlayer.pause();
            current.state = STATE_PAUSE;
            current.onStatePause();
        }
    }

    /** Resumes the player that pauseCurrent() paused. */
    public static void resumeCurrent() {
        if (current != null && current.state == STATE_PAUSE && current.mediaPlayer != null) {
            current.mediaPlayer.start();
            current.state = STATE_PLAYING;
            current.onStatePlaying();
        }
    }
}
