/*
 * Hosts one CategoryFragment under a title bar whose back arrow closes the screen. onCreate reads
 * the "from" extra, tints the status bar white and reports a show event with that source. View
 * setup then puts the fragment into the container.
 */
package com.melrara.browser.category;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrara.browser.R;

import analytics.EventReporter;

import app.browser.util.CurrentUser;

import app.ui.base.BaseActivity;

import app.util4.StatusBarUtil;

public class CategoryActivity extends BaseActivity {
    public CategoryFragment fragment;
    public String fromSource;

    @Override
    public int getLayoutId() {
        return R.layout.activity_category;
    }

    @Override
    public void initViews(View view) {
        initViews();
    }

    public final void initViews() {
        ImageView back = findViewById(R.id.title_bar_back);
        TextView title = findViewById(R.id.title_bar_title);
        title.setText(R.string.browser_category_title);
        back.setOnClickListener(this::onBackClick);

        // The fragment is attached synchronously. Allowing state loss keeps the commit from
        // throwing if the activity state has already been saved.
        fragment = new CategoryFragment();
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commitNowAllowingStateLoss();
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Zero animation resources turn off the exit transition for system back. The title-bar
        // arrow calls finish without this.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, with an empty string as the default, so the source is
        // already set for anything the base class runs during creation.
        fromSource = getIntentExtra("from", "");
        super.onCreate(savedInstanceState);

        // Logged-out users get a white bar with light mode from API 23 (M) up. Logged-in users get
        // plain white from API 21 (LOLLIPOP) up.
        if (!CurrentUser.isLoggedIn()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StatusBarUtil.setStatusBarColorAndLightMode(this, getResources().getColor(R.color.white), 0);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
            }
        }
        StatusBarUtil.setFullScreen(this);
        EventReporter.reportWebCompilationShow(fromSource);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
