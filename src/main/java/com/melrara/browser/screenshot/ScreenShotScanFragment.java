/*
 * Inflates a screenshot scan layout with back, save and share controls, all wired to onClick.
 * onClick acts on the back control by forwarding to the host activity's back handling.
 */
package com.melrara.browser.screenshot;

import android.view.View;

import com.melrara.browser.R;
import com.melrara.browser.base.ui.BaseFragment;

public class ScreenShotScanFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_scan_screen_shot;
    }

    @Override
    public void initView(View rootView) {
        rootView.findViewById(R.id.iv_back).setOnClickListener(this::onClick);
        rootView.findViewById(R.id.tv_save).setOnClickListener(this::onClick);
        rootView.findViewById(R.id.tv_share).setOnClickListener(this::onClick);
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            // getActivity is null once the fragment is detached, so the click is then ignored.
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }
    }
}
