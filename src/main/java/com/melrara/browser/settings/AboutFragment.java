/*
 * Runs the About settings page: it fills the version row, opens the description screen, shows a
 * loading dialog when the version row is tapped, and reveals a developer-mode row after a burst of
 * avatar taps. The row's visibility comes from the dev-mode flag in AppSettings, read when the
 * items are built and again whenever event 1222 reaches onEvent. The loading dialog is created
 * lazily, reused while it exists and discarded by hideLoadingDialog, which both the update-check
 * callback and onDestroy call. The root view's height is recalculated for display cutouts once a
 * screen height has been supplied.
 */
package com.melrara.browser.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.melrara.browser.R;
import com.melrara.browser.base.ui.BaseFragment;
import com.elbebex.filemanager.eventbus.EventInfo;

import app.browser.util.AppInfoUtil;
import app.browser.util.EventPoster;
import app.display.ResourceUtils;
import app.display.ScreenUtils;
import app.settings2.AppSettings;
import app.util4.DebugLog;
import app.util4.ToastUtils;

import launch.ActivityLauncher;

import common.EventCallback;
import common.Logger;

import dialog.LoadingDialog;

public class AboutFragment extends BaseFragment {
    public LSettingItem versionItem;
    public LSettingItem descriptionItem;
    public LSettingItem shareItem;
    public ImageView avatarImage;
    public LoadingDialog loadingDialog;
    public LSettingItem developerModeItem;
    public View rootView;
    public int screenHeight;
    /**
     * Every result first closes the loading dialog; code 1 then shows nothing, while codes 11 and
     * 13 log a reason and, like every other code, show the same network-error toast.
     */
    public EventCallback updateCheckListener = new EventCallback() {
        @Override
        public void onResult(int code, String message, Object data) {
            hideLoadingDialog();
            switch (code) {
                case 1:
                    break;
                case 13:
                    Logger.log("time out");
                    ActivityLauncher.showToast(R.string.settings_version_network_error);
                    break;
                case 11:
                    Logger.log("none wifi");
                    ActivityLauncher.showToast(R.string.settings_version_network_error);
                    break;
                default:
                    ActivityLauncher.showToast(R.string.settings_version_network_error);
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about;
    }


    @Override
    public void initView(View view) {
        rootView = view;
        versionItem = view.findViewById(R.id.app_version);
        descriptionItem = view.findViewById(R.id.app_description);
        shareItem = view.findViewById(R.id.share_to_friends);
        avatarImage = view.findViewById(R.id.headimage);
        developerModeItem = view.findViewById(R.id.developermode);

        // Returns at once here unless setScreenHeight has already supplied a positive height;
        // setScreenHeight reruns it later on Android P and above.
        adjustLayoutForCutout();

        initSettingItems();

    }

    public final void initSettingItems() {
        String version = AppInfoUtil.getVersionName(getActivity());
        if (!TextUtils.isEmpty(version)) {
            versionItem.setRightText(version);
        }
        versionItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                DebugLog.log("check update");
                showLoading();
            }
        });

        descriptionItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                Intent intent = new Intent(getContext(), DescriptionActivity.class);
                getContext().startActivity(intent);
            }
        });

        // Seven taps within three seconds turn on developer mode
        avatarImage.setOnClickListener(new View.OnClickListener() {
            // Sliding record of the last seven tap times, oldest first: each tap shifts entries
            // left and appends the current time, so clickTimes[0] is the seventh-latest tap. With
            // taps at 1000, 1400, … 3400 ms the oldest is 1000 and 1000 >= 3400 - 3000, so the
            // mode turns on; unfilled slots stay 0, so fewer than seven taps pass only within
            // three seconds of boot. Every further tap inside the window repeats the toast and
            // setting.
            public long[] clickTimes = new long[7];

            @Override
            public void onClick(View v) {
                System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
                clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
                if (clickTimes[0] >= SystemClock.uptimeMillis() - 3 * 1000) {
                    ToastUtils.show(getActivity(), ResourceUtils.getString3(R.string.dev_open_developer_mode));
                    developerModeItem.setVisibility(View.VISIBLE);
                    AppSettings.getInstance().setDevMode(true);
                }
            }
        });

        // Visibility follows the stored dev-mode setting each time the items are built; the item
        // opens the developer page also when the seven taps have just shown it.
        developerModeItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                EventPoster.postCode(1223);
            }
        });
        if (AppSettings.getInstance().getDevMode()) {
            developerModeItem.setVisibility(View.VISIBLE);
        } else {
            developerModeItem.setVisibility(View.GONE);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    public void adjustLayoutForCutout() {
        if (rootView == null || screenHeight <= 0) {
            return;
        }

        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        int statusBarHeight = 0;
        boolean isSuccess;
        try {
            getActivity().getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            isSuccess = true;
        } catch (NoSuchFieldError exception) {
            isSuccess = false;
        }
        if (isSuccess) {
            statusBarHeight = ScreenUtils.getStatusBarHeight();
        }
        params.height = (int) (screenHeight - statusBarHeight - ResourceUtils.getDimension3(R.dimen.dp_8)
                - ResourceUtils.getDimension3(R.dimen.base_title_bar_height));
    }

    /**
     * Stores the height before recalculating, since adjustLayoutForCutout bails out while
     * screenHeight is 0 or negative.
     */
    public void setScreenHeight(int height) {
        screenHeight = height;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            adjustLayoutForCutout();
        }
    }

    public final void showLoading() {
        showLoadingDialog();
    }

    /**
     * Clears the field so the next showLoadingDialog builds a fresh dialog; with no dialog it does
     * nothing, so repeated calls from the callback and onDestroy do no harm.
     */
    public final void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.hide();
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Reuses the dialog while it exists; outside touches don't close it, and the empty cancel
     * listener means a cancel triggers no further action.
     */
    public final void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
            loadingDialog.setMessage(getString(R.string.pull_to_refresh_footer_refreshing_label));
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });
        }
        loadingDialog.show();
    }

    /**
     * Re-reads the stored flag: when on, shows the row and reattaches its click handler posting
     * 1223; when off, hides it and posts 1224.
     */
    public final void refreshDeveloperModeItem() {
        if (AppSettings.getInstance().getDevMode()) {
            developerModeItem.setVisibility(View.VISIBLE);
            developerModeItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                    EventPoster.postCode(1223);
                }
            });
        } else {
            developerModeItem.setVisibility(View.GONE);
            EventPoster.postCode(1224);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLog.log("onResume");
    }

    @Override
    public void onDestroy() {
        hideLoadingDialog();
        super.onDestroy();
    }

    @Override
    public void onEvent(EventInfo event) {
        // Only 1222 triggers a refresh; every event, handled or not, still goes on to the base
        // class.
        switch (event.getId()) {
            case 1222:
                refreshDeveloperModeItem();
                break;
        }
        super.onEvent(event);
    }
}
