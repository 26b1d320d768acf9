package base.app;

import bluefay.app.FragmentActivity;

/**
 * A screen that shows fragments below the framework's action top bar, whose title is set through
 * titleBar.
 */
public class BaseFragmentActivity extends FragmentActivity {

    public TitleBar titleBar = new TitleBar();

    /** Sets the framework's frame (action top bar and fragment container) as the content. */
    public void initContentView() {
        initTitleBar();
    }

    /** The title of the action top bar. */
    public class TitleBar {
        public void setTitle(CharSequence title) {
            BaseFragmentActivity.this.setTitle(title);
        }
    }
}
