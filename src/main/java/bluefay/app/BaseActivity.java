package bluefay.app;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.bluefay.framework.R;

/**
 * The base of the app's screens. The window has no action bar of its own: a screen either sets
 * its own layout (setContentView), or uses the framework's frame, an action top bar (back, title,
 * menu) above a content area (initTitleBar, setCustomContentView, and the fragment container of
 * FragmentActivity).
 */
public class BaseActivity extends AppCompatActivity {

    private View mActionTopBar;
    private TextView mTitleView;
    private ViewGroup mMenuView;
    private ViewGroup mContentFrame;
    /** True once the screen set a layout of its own, which the framework's frame then leaves be. */
    private boolean mOwnContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        mOwnContent = true;
        super.setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        mOwnContent = true;
        super.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        mOwnContent = true;
        super.setContentView(view, params);
    }

    /**
     * A finishing or destroyed activity can no longer show a dialog.
     */
    public boolean isNotRunning() {
        return isFinishing() || isDestroyed();
    }

    /**
     * Sets the framework's frame as the content: the action top bar above an empty content area.
     * It is set once; later calls keep it.
     */
    public void initTitleBar() {
        if (mContentFrame != null) {
            return;
        }
        View root = LayoutInflater.from(this).inflate(R.layout.framework_activity_bluefay, null);
        mActionTopBar = root.findViewById(R.id.action_top_bar_bluefay);
        mTitleView = root.findViewById(R.id.title_text_bluefay);
        mMenuView = root.findViewById(R.id.title_menu_bluefay);
        mContentFrame = root.findViewById(R.id.fragment_container_bluefay);
        root.findViewById(R.id.title_back_bluefay).setOnClickListener(v -> onBackPressed());
        mTitleView.setText(getTitle());
        super.setContentView(root);
    }

    /**
     * Shows the layout in the content area below the action top bar.
     */
    public void setCustomContentView(int layoutResID) {
        initTitleBar();
        mContentFrame.removeAllViews();
        LayoutInflater.from(this).inflate(layoutResID, mContentFrame, true);
    }

    /**
     * The action top bar of the framework's frame (set now if the screen has no layout of its
     * own); null for a screen that shows its own layout only.
     */
    public View getActionTopBar() {
        if (mContentFrame == null && !mOwnContent) {
            initTitleBar();
        }
        return mActionTopBar;
    }

    /** True once the screen set a layout of its own with setContentView. */
    boolean hasOwnContent() {
        return mOwnContent;
    }

    /**
     * Colours the status bar with a colour resource; light asks for dark status bar icons (API 23
     * and above).
     */
    public void setStatusBarColor(int colorResId, boolean light) {
        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(colorResId));
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (light) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    /**
     * Shows the menu's visible items in the action top bar; a tap hands the item to the listener.
     * A screen that shows its own layout only has no action top bar to show them in.
     */
    public void setActionTopBarMenu(Menu menu, MenuItem.OnMenuItemClickListener listener) {
        if (getActionTopBar() == null) {
            return;
        }
        mMenuView.removeAllViews();
        if (menu == null) {
            return;
        }
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView view = (TextView) LayoutInflater.from(this)
                    .inflate(R.layout.framework_title_menu_item_bluefay, mMenuView, false);
            view.setText(item.getTitle());
            view.setEnabled(item.isEnabled());
            view.setOnClickListener(v -> listener.onMenuItemClick(item));
            mMenuView.addView(view);
        }
    }

    @Override
    public void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (mTitleView != null) {
            mTitleView.setText(title);
            if (color != 0 && color != Color.TRANSPARENT) {
                mTitleView.setTextColor(color);
            }
        }
    }
}
