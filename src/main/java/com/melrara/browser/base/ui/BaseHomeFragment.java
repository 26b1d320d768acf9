/*
 * Lets home-page fragments supply only getLayoutId, since initView is empty and onEvent defers to
 * the base.
 */
package com.melrara.browser.base.ui;

import android.view.View;

import com.elbebex.filemanager.eventbus.EventInfo;

public abstract class BaseHomeFragment extends BaseFragment {

    @Override
    public void onEvent(EventInfo event) {
        super.onEvent(event);
    }

    @Override
    public void initView(View view) {
    }

}
