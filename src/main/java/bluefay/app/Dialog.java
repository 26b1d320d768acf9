package bluefay.app;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The app's dialog. Its Builder makes one that shows a given view, with spacing around it.
 */
public class Dialog extends AppCompatDialog {

    public Dialog(Context context) {
        super(context);
    }

    public Dialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context mContext;
        private final int mTheme;
        private View mView;
        private int mLeft;
        private int mTop;
        private int mRight;
        private int mBottom;

        public Builder(Context context, int theme) {
            mContext = context;
            mTheme = theme;
        }

        /** The view that the dialog shows, with this spacing (px) around it. */
        public Builder setView(View view, int left, int top, int right, int bottom) {
            mView = view;
            mLeft = left;
            mTop = top;
            mRight = right;
            mBottom = bottom;
            return this;
        }

        public Dialog create() {
            Dialog dialog = new Dialog(mContext, mTheme);
            if (mView != null) {
                FrameLayout frame = new FrameLayout(mContext);
                frame.setPadding(mLeft, mTop, mRight, mBottom);
                frame.addView(mView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                dialog.setContentView(frame);
            }
            return dialog;
        }
    }
}
