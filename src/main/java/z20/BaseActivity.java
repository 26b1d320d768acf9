package z20;

import android.view.View;

import n20.EventMessage;

/**
 * The base of the watermark camera's settings screens, a base.BaseActivity whose set-up hook is
 * initViews() and whose event hooks take n20.EventMessage. initBaseViews binds the layout's common
 * title: its close view finishes the screen and its centre title shows the screen's title.
 */
public class BaseActivity extends base.BaseActivity {

    @Override
    public void initPage() {
        initViews();
    }

    public void initViews() {
    }

    public void initBaseViews() {
        View close = findViewById(com.zenvirel.watermark.R.id.view_title_closeImg);
        if (close != null) {
            close.setOnClickListener(v -> finish());
        }
        View title = findViewById(com.zenvirel.watermark.R.id.view_title_centerTitle);
        if (title instanceof android.widget.TextView) {
            ((android.widget.TextView) title).setText(getTitle());
        }
    }

    public String getResString(int resId) {
        return getString(resId);
    }

    /** Set by screens that may be closed by a slide. */
    public boolean isSlideEnabled() {
        return false;
    }

    @Override
    public void dispatchEventMessage(event.EventMessage message) {
        super.dispatchEventMessage(message);
        if (message instanceof EventMessage) {
            onExtra((EventMessage) message);
            onEventMessage((EventMessage) message);
        }
    }

    public void onExtra(EventMessage message) {
    }

    public void onEventMessage(EventMessage message) {
    }
}
