/*
 * Builds a non-cancelable, title-less dialog around one fixed layout: a frame holding the caller's
 * body view, and a bar with a positive and a negative button separated by dividers. The
 * constructor inflates that layout and keeps references to its parts. After that, callers place
 * content only through setBody or setBodyWithPadding, because the View-based setContentView
 * overrides end in a thrown Error. setNegativeButton shows or hides the negative button and
 * recomputes both dividers from the current button visibility.
 */
package app.feed.share;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;

import com.melrara.browser.R;

public class FeedDialog extends Dialog {
    public FrameLayout contentContainer;

    public View rootView;
    public View buttonDivider;
    public View buttonBarDivider;

    public Button positiveButton;
    public Button negativeButton;

    public FeedDialog(Context context, int theme) {
        super(context, theme);
        initViews(context);
    }
    
    @SuppressLint("InflateParams")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void initViews(Context context) {
        setCancelable(false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = LayoutInflater.from(context).inflate(R.layout.feed_dialog_common, null);
        contentContainer = (FrameLayout) rootView.findViewById(R.id.content_container);
        buttonBarDivider = rootView.findViewById(R.id.button_bar_divider);
        buttonDivider = rootView.findViewById(R.id.button_divder);
        positiveButton = (Button) rootView.findViewById(R.id.positive_bt);
        negativeButton = (Button) rootView.findViewById(R.id.negative_bt);
        super.setContentView(rootView);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout id is never inflated. This only clears the body container.
        contentContainer.removeAllViews();
    }

    @Override
    public void setContentView(View view) {
        // Passes null, null to the two-argument overload, which throws, so a body view must go
        // through setBody instead.
        setContentView(null, null);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        throw new Error("Dialog: User setContent (View view) instead!");
    }

    public void setBody(View view) {
        setBodyWithPadding(view, 0);
    }

    /**
     * Replaces any previous body: old children are removed, the same padding is applied on all
     * four sides, and the view fills the container. For example, padding 0, as setBody passes,
     * leaves the body edge to edge.
     */
    public void setBodyWithPadding(View view, int padding) {
        contentContainer.removeAllViews();
        contentContainer.setPadding(padding, padding, padding, padding);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        contentContainer.addView(view, params);
    }

    public void setNegativeButton(String title, final DialogInterface.OnClickListener clickListener) {
        // A null or empty title hides the negative button and the divider between the two buttons.
        if (!TextUtils.isEmpty(title)) {
            negativeButton.setText(title);
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onClick(FeedDialog.this, 0);
                    } else {
                        // With no listener given, a tap falls back to defaultClickListener, which
                        // only dismisses.
                        defaultClickListener.onClick(FeedDialog.this, 0);
                    }
                }

            });
            negativeButton.setVisibility(View.VISIBLE);

            // The divider between the buttons appears only when both buttons are visible.
            if (positiveButton.getVisibility() == View.VISIBLE) {
                buttonDivider.setVisibility(View.VISIBLE);
            }
        } else {
            negativeButton.setVisibility(View.GONE);
            buttonDivider.setVisibility(View.GONE);
        }
        // The bar divider is shown whenever at least one button is visible, so with both hidden
        // the bar has no separator line.
        if (positiveButton.getVisibility() == View.VISIBLE
                || negativeButton.getVisibility() == View.VISIBLE) {
            buttonBarDivider.setVisibility(View.VISIBLE);
        } else {
            buttonBarDivider.setVisibility(View.GONE);
        }
    }

    public DialogInterface.OnClickListener defaultClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };

    @Override
    public void onBackPressed() {
        // super.onBackPressed cancels only when the dialog is cancelable; the explicit dismiss
        // closes it even while the setCancelable(false) from initViews is in effect.
        super.onBackPressed();
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
