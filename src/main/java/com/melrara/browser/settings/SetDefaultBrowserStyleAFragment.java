/*
 * Guides the user to make this app the default browser and reports the result. Every onResume asks
 * DefaultBrowserHelper which package handles browsing and shows one of three panels: another
 * browser is default, this app is default, or no default is set. Tapping "set" raises
 * awaitingResult and opens the system picker; on return, onResume refreshes the panels, and if the
 * picker did not make this app default, reportSetFailure shows a failure toast once. The clear
 * buttons open the app settings screen so the current default can be cleared.
 */
package com.melrara.browser.settings;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrara.browser.R;
import com.melrara.browser.base.ui.BaseFragment;

import java.util.HashMap;

import app.browser.util.RomUtils;

import app.settings2.AppSettings;

import app.display.ResourceUtils;

import app.util4.ToastUtils;

import channel.ChannelUtil;

/**
 * 设置默认浏览器.
 */
public class SetDefaultBrowserStyleAFragment extends BaseFragment {

    public View successOrSetLayout;
    public View clearSetLayout;
    public View setSuccessLayout;
    public TextView successText;
    public TextView setButton;
    public ImageView successIcon;
    public View defaultOpenLayout;
    public View clearBrowserLayout;
    public ImageView tipsIcon;
    public TextView clearTips;
    public View clearSetButton;
    public View clearSetSuccessButton;
    public Context context;
    /**
     * Raised in launchDefaultPicker and cleared in reportSetFailure, so each picker launch
     * produces at most one failure toast.
     */
    public boolean awaitingResult;
    /**
     * Maps the name from RomUtils.getRomName() to the tip picture shown in the no-default panel;
     * names not in the map use the generic picture.
     */
    public static HashMap<String, Integer> brandIcons = new HashMap<>();

    static {
        brandIcons.put("MIUI", R.drawable.image_start_set_default_browser);
        brandIcons.put("EMUI", R.drawable.image_start_set_default_browser_hw);
        brandIcons.put("VODAFONE", R.drawable.image_start_set_default_browser_hw);
    }

    /**
     * @param pkgName package name
     * @return 获取App名称
     */
    public static String getAppLabel(Context context, String pkgName) {
        PackageManager pm = context.getPackageManager();
        String mLabel = "";
        try {
            mLabel = pm.getApplicationLabel(
                    pm.getApplicationInfo(pkgName, PackageManager.GET_META_DATA)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            // ignore
        }
        return mLabel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_set_default_browser_style_a;
    }

    @Override
    public void initView(View containerView) {

        successOrSetLayout = containerView.findViewById(R.id.ll_success_or_set);
        clearSetLayout = containerView.findViewById(R.id.ll_clear_set);
        setSuccessLayout = containerView.findViewById(R.id.ll_set_success);
        setButton = containerView.findViewById(R.id.tv_set);
        successText = containerView.findViewById(R.id.tv_success);
        successIcon = containerView.findViewById(R.id.iv_success);

        defaultOpenLayout = containerView.findViewById(R.id.layout_1);
        clearBrowserLayout = containerView.findViewById(R.id.layout_2);

        tipsIcon = containerView.findViewById(R.id.iv_tips);
        clearTips = containerView.findViewById(R.id.tv_clear_tips);
        clearSetButton = containerView.findViewById(R.id.rl_clear_set);
        clearSetSuccessButton = containerView.findViewById(R.id.rl_clear_set_success);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getContext();
    }

    /**
     * Acts only while a picker launch is pending; it clears the flag, sets the
     * hasSetDefaultBrowser flag to true and shows the failure toast.
     */
    public final void reportSetFailure() {
        if (awaitingResult) {
            awaitingResult = false;
            AppSettings.getInstance().setHasSetDefaultBrowser(true);
            ToastUtils.show(context, R.string.set_default_browser_failed);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checked on every resume because the user returns here from the picker or the system
        // settings screen.
        refreshDefaultState();
    }

    /**
     * The package from DefaultBrowserHelper picks the panel: non-empty and different from ours
     * shows the clear-other-default panel, equal to ours shows the success panel, and empty shows
     * the start-setting panel.
     */
    public final void refreshDefaultState() {
        String currPackageName = DefaultBrowserHelper.getDefaultBrowserPackage(context);
        if (!TextUtils.isEmpty(currPackageName) && !currPackageName.equals(context.getPackageName())) {
            showOtherDefault(currPackageName);
            reportSetFailure();
        } else if (!TextUtils.isEmpty(currPackageName) && currPackageName.equals(context.getPackageName())) {
            successOrSetLayout.setVisibility(View.GONE);
            clearSetLayout.setVisibility(View.GONE);
            setSuccessLayout.setVisibility(View.VISIBLE);
            successText.setText(getString(R.string.current_browser_is) + ChannelUtil.getAppName(context, context.getPackageName()));
            successIcon.setBackgroundResource(R.drawable.image_set_default_borwser_success);
        } else {
            successOrSetLayout.setVisibility(View.VISIBLE);
            clearSetLayout.setVisibility(View.GONE);
            setSuccessLayout.setVisibility(View.GONE);
            setButton.setText(R.string.start_set);
            // HashMap.get returns null for an unmapped ROM name, which the next check replaces
            // with the generic picture.
            Integer resId = brandIcons.get(RomUtils.getRomName());
            if (resId == null) {
                resId = R.drawable.image_start_set_default_browser;
            }
            tipsIcon.setBackgroundResource(resId);
            reportSetFailure();
        }
        // Listeners are attached again on each refresh; replacing them has no other effect.
        setButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchDefaultPicker();
            }
        });
        clearSetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DefaultBrowserHelper.openAppSettings(context);
            }
        });
        clearSetSuccessButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DefaultBrowserHelper.openAppSettings(context);
            }
        });
    }

    /**
     * Fills the two step rows with instruction strings and tells the user which browser currently
     * holds the default.
     */
    public final void showOtherDefault(String pkgName) {
        successOrSetLayout.setVisibility(View.GONE);
        setSuccessLayout.setVisibility(View.GONE);
        clearSetLayout.setVisibility(View.VISIBLE);
        TextView defTitle = defaultOpenLayout.findViewById(R.id.tv_1);
        TextView defSubtitle = defaultOpenLayout.findViewById(R.id.tv_2);
        TextView defDes = defaultOpenLayout.findViewById(R.id.tv_3);
        defTitle.setText(R.string.select_default_open);
        defSubtitle.setText(R.string.application_info);
        defDes.setText(R.string.default_open);

        TextView clearTitle = clearBrowserLayout.findViewById(R.id.tv_1);
        TextView tltle2 = clearBrowserLayout.findViewById(R.id.tv_2);
        TextView clearDes = clearBrowserLayout.findViewById(R.id.tv_3);
        clearTitle.setText(R.string.sec_clear_browser);
        tltle2.setText(R.string.default_open);
        clearDes.setText(R.string.clear_set);

        // The format string receives the other browser's label first and this app's name second;
        // if the label lookup fails it receives an empty string.
        String text = String.format(ResourceUtils.getString(R.string.current_browser_is_format),
                getAppLabel(getContext(), pkgName), ChannelUtil.getAppName(context, context.getPackageName()));
        clearTips.setText(text);
    }

    public final void launchDefaultPicker() {
        // Raised before the activity starts so the onResume that follows the return can report the
        // outcome.
        awaitingResult = true;
        startActivity(DefaultBrowserHelper.createDefaultBrowserIntent());
    }
}
