/*
 * Runs a draggable overlay window that shows either a small bubble or an expanded panel with
 * delay, own-voice and favorite buttons. toggleWindow must be called first: it creates the window
 * manager, views and layout params that the other methods use, then adds or removes the window on
 * each call. A button fills the action group on the side of the screen with more room. Picking a
 * delay stores it; picking a voice plays it through DelayedPlayer after that delay and shows a
 * countdown. Drags are clamped to maxX and maxY, which updateBounds recomputes.
 */
package sound.window;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.elbebex.tools.sound.R;

import app.audio.DelayedPlayer;

import sound.ui.PopAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.log.Logger;

import app.common.Analytics;
import app.common.AppContextHolder;
import app.common.DynamicPrefs;

public class VoiceFloatWindow {
    @SuppressLint("StaticFieldLeak")
    public static final VoiceFloatWindow INSTANCE = new VoiceFloatWindow();

    public final int popWidth;
    public final int popHeight;
    public final int smallWidth;
    public final int smallHeight;
    /**
     * Horizontal shift in pixels applied to the window while the left action group is shown, so
     * the panel body stays where it was.
     */
    public final int offset;

    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public View popupView;
    public View smallView;
    public View closeButton;
    public View delayButton;
    public View favorButton;
    public View mineButton;
    public ViewGroup leftAction;
    public ViewGroup rightAction;
    public TextView titleText;
    public TextView countdownText;
    public RecyclerView recyclerView;
    public TextView hintText;

    /**
     * Last display rotation seen on a touch down. It starts at 0 and is compared on each press to
     * decide whether to refresh the bounds.
     */
    public int rotation;

    /**
     * Bubble position recorded when the panel expands. It is restored on close unless the expanded
     * panel was dragged in between.
     */
    public boolean positionSaved;
    public int savedX;
    public int savedY;
    /**
     * Largest x and y that keep the current view size on screen, as computed by updateBounds.
     */
    public int maxX;
    public int maxY;

    // 延迟播放的毫秒数
    public int delaySeconds;

    public VoiceFloatWindow() {

        // Sizes are read once from the application context, so that context must be set before
        // INSTANCE is first loaded.
        Resources resources = AppContextHolder.getContext().getResources();

        popWidth = resources.getDimensionPixelSize
                (R.dimen.record_pop_width);
        popHeight = resources.getDimensionPixelSize
                (R.dimen.record_pop_height);
        smallWidth = resources.getDimensionPixelSize
                (R.dimen.record_pop_small_width);
        smallHeight = resources.getDimensionPixelSize
                (R.dimen.record_pop_small_height);
        offset = resources.getDimensionPixelSize
                (R.dimen.record_pop_offset);
    }

    public synchronized static VoiceFloatWindow getInstance() {
        return INSTANCE;
    }

    public final View createView(final Context context) {
        // The bubble and the panel both live in this one layout; only their visibility changes.
        View contentView = LayoutInflater.from(context).inflate(R.layout.record_pop, null);
        View largeView = contentView.findViewById(R.id.pop_large);
        smallView = contentView.findViewById(R.id.pop_small);
        smallView.setOnClickListener(v -> onSmallClick(largeView, context, v));
        closeButton = contentView.findViewById(R.id.pop_close);
        closeButton.setOnClickListener(v -> onCloseClick(largeView, context, v));
        leftAction = contentView.findViewById(R.id.left_action);
        rightAction = contentView.findViewById(R.id.right_action);

        // Each button keeps its own adapter for the life of this view, so later clicks reuse it
        // with a fresh list.
        PopAdapter delayAdapter = new PopAdapter();
        delayButton = contentView.findViewById(R.id.pop_delay);
        delayButton.setOnClickListener(v -> onDelayClick(delayAdapter, v));
        PopAdapter mineAdapter = new PopAdapter();
        mineButton = contentView.findViewById(R.id.pop_mine);
        mineButton.setOnClickListener(v -> onMineClick(mineAdapter, context, v));
        PopAdapter favorAdapter = new PopAdapter();
        favorButton = contentView.findViewById(R.id.pop_favor);
        favorButton.setOnClickListener(v -> onFavorClick(favorAdapter, context, v));

        return contentView;
    }

    private void onSmallClick(View largeView, Context context, View v) {
        smallView.setVisibility(View.GONE);
        largeView.setVisibility(View.VISIBLE);
        // Bounds are recomputed for the larger panel before the bubble position is saved for
        // restoring on close.
        updateBounds(context);
        savePosition();
    }

    private void onCloseClick(View largeView, Context context, View v) {
        // Clears all button highlights and hides both action groups, then recomputes bounds for
        // the smaller bubble before moving it back.
        delayButton.setBackground(null);
        mineButton.setBackground(null);
        favorButton.setBackground(null);
        smallView.setVisibility(View.VISIBLE);
        largeView.setVisibility(View.GONE);
        collapseRight();
        updateBounds(context);
        restorePositionIfSaved();
    }

    private void onDelayClick(PopAdapter delayAdapter, View v) {
        delayButton.setBackgroundResource(R.drawable.pop_green);
        mineButton.setBackground(null);
        favorButton.setBackground(null);
        showOptions(delayAdapter, buildDelayOptions(), this::onDelaySelected);
    }

    private void onMineClick(PopAdapter mineAdapter, Context context, View v) {
        mineButton.setBackgroundResource(R.drawable.pop_green);
        favorButton.setBackground(null);
        delayButton.setBackground(null);
        // The list is loaded on each click; true here and false in onFavorClick choose between the
        // two stored lists.
        showOptions(mineAdapter, DynamicPrefs.loadVoiceList(context, true), this::onMineSelected);
    }

    private void onFavorClick(PopAdapter favorAdapter, Context context, View v) {
        favorButton.setBackgroundResource(R.drawable.pop_green);
        mineButton.setBackground(null);
        delayButton.setBackground(null);
        showOptions(favorAdapter, DynamicPrefs.loadVoiceList(context, false), this::onFavorSelected);
    }

    public void toggleWindow(Context context) {
        // First call only: builds everything and installs one shared touch listener; later calls
        // just toggle attachment.
        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            popupView = createView(context);
            updateBounds(context);
            layoutParams = createLayoutParams(context);

            View.OnTouchListener listener = new View.OnTouchListener() {
                private int downX;
                private int downY;

                private int lastX;
                private int lastY;

                private boolean moved;

                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // Raw screen coordinates are used because the window itself moves
                            // during a drag, which would shift view-relative ones.
                            downX = lastX = (int) event.getRawX();
                            downY = lastY = (int) event.getRawY();
                            moved = false;

                            // Checked on press because a rotation changes the screen size and
                            // therefore maxX and maxY.
                            if (rotation != windowManager.getDefaultDisplay().getRotation()) {
                                rotation = windowManager.getDefaultDisplay().getRotation();
                                updateBounds(context);
                            }

                            // Returning false lets the press go on to the view's own handling, so
                            // clicks still work.
                            return false;
                        case MotionEvent.ACTION_MOVE:
                            // Moves by the change since the last event, not since the press.
                            layoutParams.x += (int) (event.getRawX() - lastX);
                            layoutParams.y += (int) (event.getRawY() - lastY);

                            // While an action group is shown, the right limit drops by offset.
                            // E.g. maxX 900 with offset 200 clamps x 850 to 700. y stays between 0
                            // and maxY.
                            layoutParams.x = Math.min(
                                    Math.max(layoutParams.x, 0), leftAction.getVisibility() != View.VISIBLE
                                            && rightAction.getVisibility() != View.VISIBLE ? maxX : maxX - offset);
                            layoutParams.y = Math.min(Math.max(layoutParams.y, 0), maxY);

                            lastX = (int) event.getRawX();
                            lastY = (int) event.getRawY();

                            windowManager.updateViewLayout(popupView, layoutParams);

                            return true;
                        case MotionEvent.ACTION_UP:
                            // 移动超过 2 像素视为拖动，消费该事件
                            moved = Math.abs(event.getRawX() - downX) > 2
                                    || Math.abs(event.getRawY() - downY) > 2;

                            // Dragging the expanded panel drops the saved bubble position, so
                            // closing keeps the panel's new place instead of jumping back.
                            if (moved && smallView.getVisibility() == View.GONE) {
                                positionSaved = false;
                            }

                            // Returning true after a drag skips the view's own touch handling, so
                            // the release does not also fire a click.
                            return moved;
                        default:
                            return false;
                    }
                }
            };
            popupView.setOnTouchListener(listener);

            // The buttons share the listener so a drag that starts on any of them moves the whole
            // window.
            mineButton.setOnTouchListener(listener);
            delayButton.setOnTouchListener(listener);
            closeButton.setOnTouchListener(listener);
            favorButton.setOnTouchListener(listener);
            smallView.setOnTouchListener(listener);
        }

        // The same view is reused, so each call flips between shown and hidden.
        if (popupView.isAttachedToWindow()) {
            windowManager.removeView(popupView);
        } else {
            windowManager.addView(popupView, layoutParams);
            Analytics.onEvent("voice_float_show");
        }
    }

    public final void updateBounds(Context context) {
        int viewWidth;
        int viewHeight;
        // Uses the bubble size while the bubble is visible and the panel size otherwise. E.g. a
        // 1080-pixel-wide screen and a 600-pixel panel give maxX 480.
        if (smallView.getVisibility() == View.VISIBLE) {
            viewWidth = smallWidth;
            viewHeight = smallHeight;
        } else {
            viewWidth = popWidth;
            viewHeight = popHeight;
        }

        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Width and height already match the current rotation, so they are used as given.
        maxX = displayMetrics.widthPixels - viewWidth;
        maxY = displayMetrics.heightPixels - viewHeight;
    }

    public final WindowManager.LayoutParams createLayoutParams(Context context) {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Android O and later require TYPE_APPLICATION_OVERLAY for app overlays; older versions
        // use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        // Not focusable keeps keys and input focus with the app underneath; not touch modal lets
        // touches outside the window reach it.
        layoutParams.flags =
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Starts at the right edge and at half the screen height, so updateBounds must run first,
        // as toggleWindow does.
        int x = maxX;
        int y = displayMetrics.heightPixels / 2;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.x = x;
        layoutParams.y = y;

        return layoutParams;
    }

    public final void showOptions(PopAdapter adapter, List<String> options, PopAdapter.PopCallback callback) {
        ViewGroup actionContainer = getActiveActionGroup();

        // Relies on each action group's child order: title, countdown, list, hint. These fields
        // then point at the active group's views for playAndCountdown and resetPlayback.
        titleText = ((TextView) actionContainer.getChildAt(0));
        countdownText = ((TextView) actionContainer.getChildAt(1));
        recyclerView = ((RecyclerView) actionContainer.getChildAt(2));
        hintText = ((TextView) actionContainer.getChildAt(3));

        recyclerView.setAdapter(adapter);
        adapter.setData(options, callback);
    }

    public final List<String> buildDelayOptions() {
        List<String> options = new ArrayList<>();

        // Builds eleven options for 0 to 10 seconds. path carries the delay in milliseconds, e.g.
        // i = 3 gives name "3秒后" and path 3000.
        for (int i = 0; i <= 10; i++) {
            try {
                JSONObject jObj = new JSONObject();
                jObj.put("name", i == 0 ? "不延迟" : (i + "秒后"));
                jObj.put("path", i * 1000);
                options.add(jObj.toString());
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        return options;
    }

    private void onDelaySelected(String name, String path) {
        // The path string is the millisecond value from buildDelayOptions, e.g. "3000"; it applies
        // to voices played after this choice.
        delaySeconds = Integer.parseInt(path);

        Map<String, Object> map = new HashMap<>();
        map.put("choice", "delay");
        map.put("name", name);
        Analytics.onExtEvent("voice_float_click", map);
    }

    private void onMineSelected(String name, String path) {
        playAndCountdown(name, path);

        Map<String, Object> map = new HashMap<>();
        map.put("choice", "myvoice");
        map.put("name", name);
        Analytics.onExtEvent("voice_float_click", map);
    }

    private void onFavorSelected(String name, String path) {
        playAndCountdown(name, path);

        Map<String, Object> map = new HashMap<>();
        map.put("choice", "mycollect");
        map.put("name", name);
        Analytics.onExtEvent("voice_float_click", map);
    }

    public final void playAndCountdown(String name, String path) {
        // resetPlayback is passed as the completion callback, so the list comes back after
        // playback.
        DelayedPlayer.playAfterDelay(path, delaySeconds, this::resetPlayback);
        recyclerView.setVisibility(View.GONE);
        titleText.setText(name);
        // With no delay the hint is shown; otherwise a countdown with one-second ticks runs over
        // delaySeconds milliseconds.
        if (delaySeconds == 0) {
            hintText.setVisibility(View.VISIBLE);
        } else {
            countdownText.setVisibility(View.VISIBLE);
            new CountDownTimer(delaySeconds, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows integer seconds plus one, e.g. 2400 ms left displays 3.
                    countdownText.setText(String.valueOf(millisUntilFinished / 1000L + 1));
                }

                @Override
                public void onFinish() {
                    countdownText.setVisibility(View.GONE);
                }
            }.start();
        }
    }

    /**
     * Undoes playAndCountdown: the list becomes visible again, the title is cleared, and the
     * countdown and hint are hidden.
     */
    private void resetPlayback(MediaPlayer mediaPlayer) {
        recyclerView.setVisibility(View.VISIBLE);
        titleText.setText("");
        countdownText.setVisibility(View.GONE);
        hintText.setVisibility(View.GONE);
    }

    public final void collapseRight() {
        // Hides the right group, then lets collapseLeft undo any left shift.
        rightAction.setVisibility(View.GONE);
        collapseLeft();
    }

    public final void collapseLeft() {
        // Hides the window while the left group is removed. The posted step then shifts it right
        // by offset and shows it again, which reverses moveLeftAndShow.
        if (leftAction.getVisibility() == View.VISIBLE) {
            leftAction.setVisibility(View.GONE);
            popupView.setVisibility(View.GONE);
            new Handler().post(this::moveRightAndShow);
        }
    }

    public final ViewGroup getActiveActionGroup() {
        // A panel on the right half opens its group to the left; otherwise the group opens to the
        // right. Switching to the left hides the window and posts the shift, yet returns
        // leftAction at once so showOptions can fill it before it appears.
        if (isOnRightHalf()) {
            if (leftAction.getVisibility() == View.VISIBLE) {
                return leftAction;
            } else {
                rightAction.setVisibility(View.GONE);
                popupView.setVisibility(View.GONE);
                new Handler().post(this::moveLeftAndShow);
                return leftAction;
            }
        } else {
            if (rightAction.getVisibility() == View.VISIBLE) {
                return rightAction;
            } else {
                // Any left shift is undone before the right group is shown.
                collapseLeft();
                rightAction.setVisibility(View.VISIBLE);
                return rightAction;
            }
        }
    }

    public final boolean isOnRightHalf() {
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        int x = layoutParams.x;
        // With the left group shown, the window origin sits offset pixels left of the panel, so
        // offset is added back. E.g. screen 1080, x 300 and popWidth 600 give a centre at 600,
        // which counts as the right half.
        if (leftAction.getVisibility() == View.VISIBLE) {
            x += offset;
        }
        x += popWidth / 2;
        return x >= size.x / 2;
    }

    private void moveLeftAndShow() {
        // Shifts left by offset to make room for the left group; moveRightAndShow applies the
        // reverse shift.
        layoutParams.x -= offset;
        windowManager.updateViewLayout(popupView, layoutParams);
        popupView.setVisibility(View.VISIBLE);
        leftAction.setVisibility(View.VISIBLE);
    }

    private void moveRightAndShow() {
        layoutParams.x += offset;
        windowManager.updateViewLayout(popupView, layoutParams);
        popupView.setVisibility(View.VISIBLE);
    }

    public final void restorePositionIfSaved() {
        if (positionSaved) {
            // Posted to the current thread's looper, so the move happens after the close click's
            // handling finishes.
            Handler handler = new Handler();
            handler.post(this::restorePosition);
        }
    }

    private void restorePosition() {
        layoutParams.x = savedX;
        layoutParams.y = savedY;
        windowManager.updateViewLayout(popupView, layoutParams);
    }

    public final void savePosition() {
        positionSaved = true;
        savedX = layoutParams.x;
        savedY = layoutParams.y;
    }
}
