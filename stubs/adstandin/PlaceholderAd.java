package adstandin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Part of the ad SDK stand-ins (ad services are not rebuilt): the plain placeholder ad that each
 * stand-in network loads. It is a grey panel reading "AD" and the network's name; shown as a
 * window it has a close button ("关闭"). A video placeholder plays for VIDEO_MS, then reports its
 * end; closing it earlier skips the rest.
 */
public class PlaceholderAd {
    public static final long VIDEO_MS = 3000;

    public interface Listener {
        void onShown();

        void onVideoEnd();

        void onClosed();
    }

    /** The placeholder's view: a grey panel with "AD" and the network's name. */
    public static FrameLayout createView(Context context, String network) {
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(Color.rgb(224, 224, 224));
        TextView label = new TextView(context);
        label.setText("AD · " + network);
        label.setTextColor(Color.rgb(66, 66, 66));
        label.setTextSize(24);
        label.setGravity(Gravity.CENTER);
        view.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        view.setMinimumHeight(200);
        return view;
    }

    /**
     * Shows the placeholder over the activity. The listener hears onShown at once, onVideoEnd
     * when a video has played (video only), and onClosed when the close button or back is pressed.
     */
    public static Dialog show(Activity activity, String network, boolean video, Listener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout view = createView(activity, network);
        TextView close = new TextView(activity);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.rgb(97, 97, 97));
        close.setPadding(24, 12, 24, 12);
        close.setOnClickListener(v -> dialog.dismiss());
        view.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        final boolean[] ended = {!video};
        dialog.setOnDismissListener(d -> {
            handler.removeCallbacksAndMessages(null);
            listener.onClosed();
        });
        dialog.show();
        listener.onShown();
        if (video) {
            handler.postDelayed(() -> {
                if (!ended[0]) {
                    ended[0] = true;
                    listener.onVideoEnd();
                }
            }, VIDEO_MS);
        }
        return dialog;
    }

    /** Posts a task to the main thread, as a network's callbacks arrive. */
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** The view's activity, if it is shown in one. */
    public static Activity activityOf(View view) {
        Context context = view.getContext();
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
