/*
 * Runs the feedback flow inside one container, R.id.feedback_main: a category list
 * (FeedBackMainFragment) and a text-entry screen (FeedBackDetailFragment), each shown with
 * showFragment. initViews picks the first screen from the "detail" intent extra. A non-empty value
 * opens the detail screen with that text as its category; otherwise the list opens, and choosing a
 * category opens the detail screen. The action bar is shared by both screens. Its confirm label
 * reads submit on the detail screen, its colour follows the detail fragment's
 * ConfirmStateListener, and confirm calls detailFragment.submit. Back navigation resyncs the title
 * and label with the top fragment.
 */
package com.melrara.browser.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.melrara.browser.R;
import com.melrara.browser.base.ui.BaseFragment;
import com.elbebex.filemanager.eventbus.EventInfo;
import com.melrara.browser.widget.ActionBarView;

import app.display.ResourceUtils;
import app.ui.base.BaseActivity;
import app.util4.StatusBarUtil;

public class FeedbackActivity extends BaseActivity {

    /**
     * Looked up once, when the class is initialized, and shared by every instance.
     */
    public static String webpageReportTitle = ResourceUtils.getString(R.string.feedback_webpage_report);
    public FeedBackMainFragment mainFragment = null;
    public FeedBackDetailFragment detailFragment = null;
    public BaseFragment currentFragment;
    public ActionBarView actionBar;
    public String detailExtra = null;
    public CategorySelectListener categoryListener = new CategorySelectListener() {
        @Override
        public void onCategorySelected(String category) {

            // The bar title becomes the base_feedback string, not the category, and the confirm
            // label starts in the disabled colour until enough text is typed.
            currentFragment = createDetailFragment(category);
            actionBar.setConfirmText(ResourceUtils.getString(R.string.base_submit));
            actionBar.setConfirmTextColor(ResourceUtils.getColor(R.color.menu_text_disable_color));
            actionBar.setTitle(ResourceUtils.getString(R.string.base_feedback));
            showFragment(R.id.feedback_main, currentFragment,
                    currentFragment.getClass().getSimpleName());
        }
    };

    public final FeedBackDetailFragment createDetailFragment(String category) {

        if (detailFragment != null) {
            detailFragment = null;
        }
        // A new detail fragment is built on every call and replaces the field that the confirm
        // handler uses.
        detailFragment = new FeedBackDetailFragment();
        detailFragment.setStateListener(new ConfirmStateListener() {
            @Override
            public void onConfirmEnabledChanged(boolean enabled) {

                // Only the colour changes, black_242424 when enabled and menu_text_disable_color
                // otherwise. Confirm still calls submit, which applies its own length check.
                actionBar.setConfirmTextColor(
                        ResourceUtils.getColor(enabled ? R.color.black_242424 : R.color.menu_text_disable_color));
            }
        });
        // The detail fragment uses this title as the prefix of the text it sends and in its
        // category line.
        detailFragment.setTitle(category);
        return detailFragment;
    }

    public final FeedBackMainFragment createMainFragment() {

        if (mainFragment != null) {
            mainFragment = null;
        }
        mainFragment = new FeedBackMainFragment();
        // onBackPressed later reads this title back to set the bar title.
        mainFragment.setTitle(getString(R.string.feedback));
        return mainFragment;
    }

    @Override
    public void onBackPressed() {

        // Back navigation runs first, so the title is read from whichever fragment is on top
        // afterwards.
        super.onBackPressed();
        BaseFragment fragment = getTopFragment();
        if (fragment != null) {
            actionBar.setTitle(fragment.getTitle());
            // TextUtils.equals accepts null titles. The confirm label is kept only when the top
            // fragment's title equals the base_feedback string.
            if (!TextUtils.equals(fragment.getTitle(), ResourceUtils.getString(R.string.base_feedback))) {
                actionBar.setConfirmText(null);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_feedback;
    }

    @Override
    public void initViews(View rootView) {

        actionBar = rootView.findViewById(R.id.tbv_feedback);
        detailExtra = getIntent().getStringExtra("detail");
        // TextUtils.isEmpty treats both a missing extra and an empty one as "no detail", so either
        // opens the category list.
        if (!TextUtils.isEmpty(detailExtra)) {
            currentFragment = createDetailFragment(detailExtra);
            actionBar.setConfirmText(ResourceUtils.getString(R.string.base_submit));
            actionBar.setConfirmTextColor(ResourceUtils.getColor(R.color.menu_text_disable_color));
            actionBar.setTitle(detailExtra);
            showFragment(R.id.feedback_main, currentFragment,
                    currentFragment.getClass().getSimpleName());
        } else {
            actionBar.setConfirmText(null);
            FeedBackMainFragment fragment = createMainFragment();
            fragment.setTitle(getString(R.string.feedback));
            fragment.setItemListener(categoryListener);
            showFragment(R.id.feedback_main, fragment, fragment.getClass().getSimpleName());
        }
        actionBar.setTitleBarBackListener(new ActionBarView.BackListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }
        });
        actionBar.setTitleBarConfirmListener(new ActionBarView.ConfirmListener() {
            @Override
            public void onConfirm() {

                // Forwards to the most recently created detail fragment; submit itself enforces
                // the minimum length and the duplicate-send guard.
                detailFragment.submit();
            }
        });
        String extShortcut = getIntent().getStringExtra("shortcut");
        if (!TextUtils.isEmpty(extShortcut)) {

        }
    }

    @Override
    public void onEvent(EventInfo event) {

    }

    public interface CategorySelectListener {
        void onCategorySelected(String category);
    }

    public interface ConfirmStateListener {
        void onConfirmEnabledChanged(boolean enabled);
    }
}
