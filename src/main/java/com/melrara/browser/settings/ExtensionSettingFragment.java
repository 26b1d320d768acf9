/*
 * Shows two rows whose right-hand text reflects the notification-bar and sniff-notify flags in
 * settings, and reports each row click to an external OnResultListener as a fixed string code. The
 * fragment does not change either flag itself. Labels are recomputed in initView and on every
 * onResume, so changes made elsewhere appear when it comes back to the front.
 */
package com.melrara.browser.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.melrara.browser.R;
import com.melrara.browser.base.ui.BaseFragment;

public class ExtensionSettingFragment extends BaseFragment {

    public LSettingItem notificationBarItem;
    public LSettingItem mediaSniffItem;
    /**
     * While this is null, clicks on either row do nothing.
     */
    public OnResultListener itemListener = null;

    public ExtensionSettingFragment() {}


    /**
     * A true flag shows the adblock_on string, and false shows base_close.
     */
    public final void refreshRightTexts() {

        if (settings.getNotificationBar()) {
            notificationBarItem.setRightText(getString(R.string.adblock_on));
        } else {
            notificationBarItem.setRightText(getString(R.string.base_close));
        }

        if (settings.getSniffNotify()) {
            mediaSniffItem.setRightText(getString(R.string.adblock_on));
        } else {
            mediaSniffItem.setRightText(getString(R.string.base_close));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshRightTexts();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_extension_setting;
    }

    @Override
    public void initView(View view) {

        notificationBarItem = view.findViewById(R.id.notification_bar);
        mediaSniffItem = view.findViewById(R.id.media_sniff_notify);

        refreshRightTexts();

        notificationBarItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                if (itemListener != null) {
                    // The notification row sends "16" and the sniff row sends "17"; isChecked is
                    // ignored in both.
                    itemListener.onResult("16");
                }
            }
        });
        mediaSniffItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                if (itemListener != null) {
                    itemListener.onResult("17");
                }
            }
        });
    }

    /**
     * May be called before or after initView, since the handlers read the field at click time.
     */
    public void setItemListener(OnResultListener listener) {

        itemListener = listener;
    }
}
