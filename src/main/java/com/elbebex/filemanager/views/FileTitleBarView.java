/*
 * Hosts a title bar inflated from R.layout.file_title_bar. When XML inflation of this FrameLayout
 * finishes, the layout is inflated, its back image and title text are bound, and the result is
 * added as a child. The back button forwards clicks to the listener set through
 * setTitleBarBackListener and does nothing without one.
 */
package com.elbebex.filemanager.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbebex.tools.filemanager.R;

public class FileTitleBarView extends FrameLayout {

    public ImageView backButton;
    public FileBackListener backListener;

    public TextView titleView;
    public int flag = 0;

    public FileTitleBarView(Context ctx) {
        this(ctx, null);
    }

    public FileTitleBarView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        //real UI
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with attachToRoot false and added afterwards, so initViews binds the views
        // first. This runs only when the view comes from XML; a view built by the constructors
        // alone keeps titleView and backButton null, and setTitle then fails.
        View v = inflater.inflate(R.layout.file_title_bar, this, false);
        initViews(v);
        addView(v);
    }

    public final void initViews(View v) {
        bindViews(v);

    }

    public final void bindViews(View v) {

        //title bar
        backButton = (ImageView) v.findViewById(R.id.title_bar_back);
        titleView = (TextView) v.findViewById(R.id.title_bar_title);
        backButton.setOnClickListener(FileTitleBarView.this::onBackClick);
    }

    private void onBackClick(View view) {
        if (backListener != null) {
            backListener.onClick();
        }
    }

    /**
     * set Title Bar Title
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    /**
     * set Title Bar Back Listener
     */
    public void setTitleBarBackListener(FileBackListener listener) {

        backListener = listener;
    }

    public interface FileBackListener {
        void onClick();
    }
}
