/*
 * Base fragment for tab screens. On initView it takes the shared TabManager and finds the
 * activity's layout_container, unless a container was already assigned.
 */
package com.melrara.browser.tab;

import android.view.View;
import android.widget.FrameLayout;

import com.melrara.browser.R;
import com.melrara.browser.base.ui.BaseFragment;
import com.elbebex.filemanager.eventbus.EventInfo;
import com.melrara.browser.browser.helper.TabManager;

public abstract class TabBaseFragment extends BaseFragment {
    public TabManager tabManager;
    public FrameLayout container;

    public enum TabMode {
        DEFAULT,
        INGORE
    }

    @Override
    public void onEvent(EventInfo event) {
        super.onEvent(event);
    }

    @Override
    public void initView(View contentView) {
        tabManager = TabManager.getInstance(getContext());
        // A preset container is kept; the lookup needs the fragment to be attached to an activity.
        if (container == null) {
            container = (FrameLayout)getActivity().findViewById(R.id.layout_container);
        }
    }
}
