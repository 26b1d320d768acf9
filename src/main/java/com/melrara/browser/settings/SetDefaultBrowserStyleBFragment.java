/*
 * Guides the user to make this app the default browser through the system settings. onResume
 * checks DefaultBrowserHelper.isDefaultBrowser and shows either the success panel or a three-step
 * setup panel. When a settings screen was opened, pendingResult is raised, and the next onResume
 * shows a success or failure toast and clears it; success also sets the hasSetDefaultBrowser flag.
 * openDefaultAppSettings uses the system default-apps screen on Android 7.0 and later, and a
 * ROM-specific settings activity before that.
 */
package com.melrara.browser.settings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrara.browser.R;
import com.melrara.browser.base.ui.BaseFragment;

import app.browser.util.RomUtils;

import app.settings2.AppSettings;

import app.util4.ToastUtils;

import channel.ChannelUtil;

/**
 * 设置默认浏览器.
 */
public class SetDefaultBrowserStyleBFragment extends BaseFragment {

    public View successLayout;
    /**
     * goSetLayout and goSetView are both looked up from ll_go_set, so they refer to the same view.
     */
    public View goSetLayout;
    public View goSetView;

    public View browserLayout;
    public View appLayout;
    public Context context;
    public boolean pendingResult;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_set_default_browser_style_b;
    }

    @Override
    public void initView(View containerView) {

        successLayout = containerView.findViewById(R.id.ll_set_success);
        goSetLayout = containerView.findViewById(R.id.ll_go_set);
        goSetView = containerView.findViewById(R.id.ll_go_set);
        browserLayout = containerView.findViewById(R.id.layout_2);
        appLayout = containerView.findViewById(R.id.layout_3);

        containerView.findViewById(R.id.tv_set).setOnClickListener(this::onSetClick);
        containerView.findViewById(R.id.rl_clear_set).setOnClickListener(this::onClearSetClick);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getContext();
    }

    /**
     * 切换到设置成功页面
     */
    public final void showSuccessState() {
        goSetLayout.setVisibility(View.GONE);
        successLayout.setVisibility(View.VISIBLE);

        ImageView successIcon = successLayout.findViewById(R.id.iv_icon);
        TextView successText = successLayout.findViewById(R.id.tv_success_tips);
        successIcon.setBackgroundResource(R.drawable.image_set_default_borwser_success);
        successText.setText(getString(R.string.current_browser_is) + ChannelUtil.getAppName(context, context.getPackageName()));
    }

    @Override
    public void onResume() {
        super.onResume();

        // pendingResult is set on both routes once a settings screen is opened, so a toast reports
        // the outcome on return.
        if (DefaultBrowserHelper.isDefaultBrowser(context)) {
            showSuccessState();
            // Clearing the flag first means the toast and the flag update happen only once per
            // trip to the settings screen.
            if (pendingResult) {
                pendingResult = false;
                ToastUtils.show(context, R.string.set_default_browser_success);
                AppSettings.getInstance().setHasSetDefaultBrowser(true);
            }
        } else {
            showSetupState();
            if (pendingResult) {
                pendingResult = false;
                ToastUtils.show(context, R.string.set_default_browser_failed);
            }
        }
    }

    /**
     * 切换到设置默认浏览器页面
     */
    public final void showSetupState() {
        successLayout.setVisibility(View.GONE);
        goSetLayout.setVisibility(View.VISIBLE);

        TextView defTitle = goSetView.findViewById(R.id.tv_1);
        TextView defSubtitle = goSetView.findViewById(R.id.tv_2);
        TextView defDes = goSetView.findViewById(R.id.tv_3);
        defTitle.setText(R.string.fir_select_default_app_set);
        defSubtitle.setText(R.string.application);
        defDes.setText(R.string.default_app_set);

        TextView browserTitle = browserLayout.findViewById(R.id.tv_1);
        TextView browserSubtitle = browserLayout.findViewById(R.id.tv_2);
        TextView browserDes = browserLayout.findViewById(R.id.tv_3);
        browserTitle.setText(R.string.sec_select_browser);
        browserSubtitle.setText(R.string.default_app_set);
        browserDes.setText(R.string.browser);

        TextView appTitle = appLayout.findViewById(R.id.tv_1);
        TextView appSubtitle = appLayout.findViewById(R.id.tv_2);
        TextView appDes = appLayout.findViewById(R.id.tv_3);
        ImageView appIcon = appLayout.findViewById(R.id.iv_icon);
        ImageView appIcon2 = appLayout.findViewById(R.id.iv_2);
        String appName = ChannelUtil.getAppName(context, context.getPackageName());
        appTitle.setText(getString(R.string.thr_select) + appName);
        appSubtitle.setText(R.string.browser);
        appDes.setText(appName);
        appIcon.setVisibility(View.VISIBLE);
        appIcon.setImageResource(R.drawable.min_home_browser_icon);
        appIcon2.setVisibility(View.VISIBLE);
    }

    private void onSetClick(View v) {
        openDefaultAppSettings(v.getContext());
    }

    public final void openDefaultAppSettings(final Context c) {
        // API 24 and later have a standard default-apps settings screen, so no ROM detection is
        // needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS);
            startActivity(intent);
            pendingResult = true;
        } else {
            // action holds the package name passed to setClassName, and extra holds the full
            // activity class name; the first matching ROM check wins.
            String action = "com.android.settings";
            String extra = "com.android.settings";
            if (RomUtils.hasPreferredListActivity()) {
                extra = extra + ".Settings$PreferredListSettingsActivity";
            } else if (RomUtils.hasPreferredListSettings()) {
                extra = extra + ".applications.PreferredListSettings";
            } else if (RomUtils.isColorOs()) {
                action = "com.coloros.safecenter";
                extra = action + ".defaultapp.activity.DefaultAppListActivity";
            } else if (RomUtils.isVivo()) {
                action = "com.iqoo.secure";
                PackageManager pm = c.getPackageManager();
                Intent intent = pm.getLaunchIntentForPackage(action);
                if (intent != null) {
                    startActivity(intent);
                    return;
                }
            }

            // An explicit component that does not exist makes startActivity throw, which is caught
            // and reported as an unsupported device.
            try {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClassName(action, extra);
                startActivity(intent);

                pendingResult = true;

                // FloatWindowActivity is started 500 ms after the settings screen, so it opens on
                // top of that screen.
                goSetView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(c, FloatWindowActivity.class);
                        startActivity(intent);
                    }
                }, 500);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show(context, R.string.unsuitable_models);
            }
        }
    }

    /**
     * Opens the app settings screen, where the current default can be cleared.
     */
    private void onClearSetClick(View v) {
        DefaultBrowserHelper.openAppSettings(context);
    }
}
