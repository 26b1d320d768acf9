/*
 * Builds the browser's main settings screen. initView binds each LSettingItem from the layout,
 * fills in its current value through refreshItems, and gives it a click handler. Each handler does
 * one of three things: writes a toggle straight into the inherited settings object, opens another
 * activity, or passes a short string code to settingsListener so the host can act on it.
 * refreshItems runs again on every onResume, and the scroll-page label is recomputed when the
 * fragment is shown again. Reset goes through a confirmation dialog; when a language is set, it
 * goes through a second dialog that resets and finishes the activity. setSettingsListener must be
 * called before any row that forwards a code can be tapped.
 */
package com.melrara.browser.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import appcontext.AppContextHolder;
import app.settings2.AppSettings;
import app.browser.util.EventPoster;
import app.browser.util.SearchConfig;
import app.display.PrefsUtils;
import app.display.ResourceUtils;
import app.util4.FileSizeUtils;
import app.util4.ToastUtils;

import com.melrara.browser.R;
import com.melrara.browser.base.ui.BaseFragment;
import com.elbebex.filemanager.eventbus.EventInfo;
import com.melrara.browser.dialog.CustomDialog;

import java.util.HashMap;
import java.util.Map;

public class MainSettingFragment extends BaseFragment {

    /**
     * Row views from fragment_setting_main, assigned in initView; they stay null until then, which
     * is why onHiddenChanged checks scrollByVolumeItem before using it.
     */
    public LSettingItem feedbackItem;
    public LSettingItem clearSettingItem;
    public LSettingItem searchEngineItem;
    public LSettingItem portraitItem;
    public LSettingItem fullscreenItem;
    public LSettingItem imageModeItem;
    public LSettingItem fontSizeItem;
    public LSettingItem gestureBackOrForwardItem;
    public LSettingItem scrollByVolumeItem;
    public LSettingItem homepageItem;
    public LSettingItem tabStyleItem;
    public LSettingItem restoreTabsItem;
    public LSettingItem defaultBrowserItem;
    public LSettingItem messageNotifyItem;
    public LSettingItem aboutItem;
    public LSettingItem downloadSettingItem;
    public LSettingItem uaSettingItem;
    public LSettingItem launcherRedDotItem;
    public LSettingItem privacyItem;
    public LSettingItem adblockItem;
    public LSettingItem settingsAppItem;
    public LSettingItem extensionItem;
    public LSettingItem softwareServiceItem;
    public LSettingItem privacyGuideItem;
    public LSettingItem userInfoCollectItem;
    public LSettingItem thirdSdkUsageItem;
    public TextView resetButton;

    /**
     * The one dialog this fragment has open. Both show methods dismiss and clear any previous one
     * before building a new one, so no more than one is tracked at a time.
     */
    public CustomDialog dialog = null;

    /**
     * Receives the codes forwarded by rows and by onEvent; it is called directly, so the host must
     * set it through setSettingsListener before those paths can run.
     */
    public OnResultListener settingsListener = null;

    public MainSettingFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onEvent(EventInfo eventInfo) {
        // Event id 1223 is passed to the host as code "6" before the base class handles the event.
        if (eventInfo.getId() == 1223) {
            settingsListener.onResult("6");
        }
        super.onEvent(eventInfo);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment revealed through show/hide does not get onResume, so the scroll-page label is
        // recomputed here when hidden turns false.
        if (!hidden) {
            //重新显示的
            if (scrollByVolumeItem != null) {
                scrollByVolumeItem.setRightText(getScrollPageModeLabel());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads every row each time the fragment resumes, e.g. after returning from
        // DefaultBrowserActivity or ClearDataActivity, so changes made there show up.
        refreshItems();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting_main;
    }

    @Override
    public void initView(final View root) {
        // Every lookup is cast to LSettingItem, so each of these ids must be an LSettingItem in
        // the layout or the cast throws.
        feedbackItem = (LSettingItem) root.findViewById(R.id.feedback);
        clearSettingItem = (LSettingItem) root.findViewById(R.id.clear_setting);
        searchEngineItem = (LSettingItem) root.findViewById(R.id.search_engine);
        portraitItem = (LSettingItem) root.findViewById(R.id.portrait);
        fullscreenItem = (LSettingItem) root.findViewById(R.id.fullscreen);
        scrollByVolumeItem = (LSettingItem) root.findViewById(R.id.scrollbyvolume);
        gestureBackOrForwardItem = (LSettingItem) root.findViewById(R.id.gesture_backorforward);
        restoreTabsItem = (LSettingItem) root.findViewById(R.id.restoretabs);
        defaultBrowserItem = (LSettingItem) root.findViewById(R.id.default_browser);
        launcherRedDotItem = (LSettingItem) root.findViewById(R.id.launcher_red_dot);
        imageModeItem = (LSettingItem) root.findViewById(R.id.imagemode);
        uaSettingItem = (LSettingItem) root.findViewById(R.id.ua_setting);
        adblockItem = (LSettingItem) root.findViewById(R.id.adblock);
        downloadSettingItem = (LSettingItem) root.findViewById(R.id.download_setting);
        homepageItem = (LSettingItem) root.findViewById(R.id.homepage);
        tabStyleItem = (LSettingItem) root.findViewById(R.id.tab_style);
        messageNotifyItem = (LSettingItem) root.findViewById(R.id.message_notify);
        fontSizeItem = (LSettingItem) root.findViewById(R.id.fontsize);
        aboutItem = (LSettingItem) root.findViewById(R.id.about);
        privacyItem = (LSettingItem) root.findViewById(R.id.privacy);
        settingsAppItem = (LSettingItem) root.findViewById(R.id.settings_app);
        extensionItem = (LSettingItem) root.findViewById(R.id.extension);
        softwareServiceItem = (LSettingItem) root.findViewById(R.id.software_service);
        privacyGuideItem = (LSettingItem) root.findViewById(R.id.privacy_guide);
        userInfoCollectItem = (LSettingItem) root.findViewById(R.id.userinfo_collect_explain);
        thirdSdkUsageItem = (LSettingItem) root.findViewById(R.id.third_sdk_usage);

        resetButton = (TextView) root.findViewById(R.id.reset);

        resetButton.setOnClickListener(v -> onResetClicked(v));

        // refreshItems reads every row field, so it must stay after all the lookups above.
        refreshItems();

        // Navigation rows ignore the checked flag; they only pass a fixed code to settingsListener
        // and leave the host to open the matching page.
        searchEngineItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                settingsListener.onResult("7");
            }
        });
        imageModeItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                settingsListener.onResult("8");
            }
        });
        uaSettingItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                settingsListener.onResult("9");
            }
        });
        adblockItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                settingsListener.onResult("4");
            }
        });
        downloadSettingItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                settingsListener.onResult("2");
            }
        });
        // The portrait row is hidden but still gets a handler, so the lock setting is only written
        // if the row is made visible again.
        portraitItem.setVisibility(View.GONE);
        portraitItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                getSettingsForPortrait(MainSettingFragment.this).setLockPortrait(checked);
            }
        });
        fullscreenItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // The flag is saved before event 1219 is posted, so anything reacting to the event
                // reads the new value.
                getSettingsForFullscreen(MainSettingFragment.this).setFullscreen(checked);
                //广播全屏设置变更事件
                EventPoster.postCode(1219);
            }
        });
        fontSizeItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                settingsListener.onResult("12");
            }
        });
        gestureBackOrForwardItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                Map<String, String> map = new HashMap<>();
                map.put("state", checked ? "0" : "1");
                getSettingsForGesture(MainSettingFragment.this).setBackBySwipe(checked);
            }
        });
        scrollByVolumeItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                settingsListener.onResult("10");
            }
        });
        homepageItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                settingsListener.onResult("11");
            }
        });
        tabStyleItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                settingsListener.onResult("13");
            }
        });
        restoreTabsItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Saves the choice first, then shows a toast naming the state that is now active.
                getSettingsForRestoreTabs(MainSettingFragment.this).setRestoreClosed(checked);
                if (checked) {
                    ToastUtils.show(getContext(), R.string.restore_on);
                } else {
                    ToastUtils.show(getContext(), R.string.restore_off);
                }
            }
        });
        launcherRedDotItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                getSettingsForLauncherRedDot(MainSettingFragment.this).setLauncherRedDot(checked);
            }
        });
        defaultBrowserItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Records the tap in preferences so refreshItems never shows the red dot again,
                // even while this app is still not the default browser. The dot is also hidden
                // right away below instead of waiting for onResume.
                PrefsUtils.putValue("key_set_default_browser_click", true);
                Intent it = new Intent();
                it.setClass(getContext(), DefaultBrowserActivity.class);
                startActivity(it);
                getDefaultBrowserItem(MainSettingFragment.this).setRedDotVisivle(View.GONE);
            }
        });
        messageNotifyItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                settingsListener.onResult("14");
            }
        });
        extensionItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                settingsListener.onResult("15");
            }
        });
        softwareServiceItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // The four terms rows open the same AboutTermsActivity and differ only in the
                // "target" extra: software, privacy, userinfo_collect_explain or sdk.
                Intent it = new Intent(getContext(), AboutTermsActivity.class);
                it.putExtra("target", "software");
                getContext().startActivity(it);
            }
        });
        privacyGuideItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                Intent it = new Intent(getContext(), AboutTermsActivity.class);
                it.putExtra("target", "privacy");
                getContext().startActivity(it);
            }
        });
        userInfoCollectItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                Intent it = new Intent(getContext(), AboutTermsActivity.class);
                it.putExtra("target", "userinfo_collect_explain");
                getContext().startActivity(it);
            }
        });
        thirdSdkUsageItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                Intent it = new Intent(getContext(), AboutTermsActivity.class);
                it.putExtra("target", "sdk");
                getContext().startActivity(it);
            }
        });
        resetButton.setClickable(true);

        feedbackItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                Intent it = new Intent();
                it.setClass(getContext(), FeedbackActivity.class);
                startActivity(it);
            }
        });
        aboutItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                settingsListener.onResult("5");
            }
        });
        clearSettingItem.setmOnLSettingItemClick(new LSettingItem.OnItemClickListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                Intent it = new Intent();
                it.setClass(getContext(), ClearDataActivity.class);
                startActivity(it);
            }
        });
        /**
         * 隐私保护设置
         */
        privacyItem.setmOnLSettingItemClick((modeId) -> onPrivacyToggled(modeId));
        // Both lambdas go to private handlers that ignore the checked flag and send codes "18" and
        // "19" to the host.
        settingsAppItem.setmOnLSettingItemClick((modeId) -> onAppSettingToggled(modeId));
    }

    private void onResetClicked(View v) {
        showResetDialog();
    }

    private void onPrivacyToggled(boolean enabled) {
        settingsListener.onResult("18");
    }

    private void onAppSettingToggled(boolean enabled) {
        settingsListener.onResult("19");
    }

    /**
     * Any stored language value other than 0 counts as overridden; showResetDialog then takes the
     * restart path through showLanguageChangeDialog.
     */
    public final boolean isLanguageOverriddenState() {
        return settings.getLanguage() != 0;
    }

    /**
     * Resets the stored settings, then redraws every row so the screen shows the defaults
     * immediately.
     */
    public final void resetSettings() {
        settings.resetSettings();
        refreshItems();
    }


    /**
     * Gives the close label when the scroll-page switch is off. Otherwise getScrollPageBy picks
     * the label: 0 gives scrollpage_by_volume, 1 gives scrollpage_by_lbtn, 2 gives
     * scrollpage_by_rbtn, and any other value falls back to the volume label. For example, switch
     * on with value 5 gives scrollpage_by_volume.
     */
    public final String getScrollPageModeLabel(){
        String scrollPageModeLabel;
        if (!settings.getScrollPageSwitch()) {
            scrollPageModeLabel = getString(R.string.base_close);
        } else if (settings.getScrollPageBy() == 0){
            scrollPageModeLabel = getString(R.string.scrollpage_by_volume);
        } else if (settings.getScrollPageBy() == 1){
            scrollPageModeLabel = getString(R.string.scrollpage_by_lbtn);
        }else if (settings.getScrollPageBy() == 2){
            scrollPageModeLabel = getString(R.string.scrollpage_by_rbtn);
        }else{
            //为防止出现问题
            scrollPageModeLabel = getString(R.string.scrollpage_by_volume);
        }
        return scrollPageModeLabel;
    }
    
    /**
     * 1, 2 and 3 give the iPhone, iPad and PC labels. 0 and every other value give the Android
     * label, so an unexpected stored choice still displays text.
     */
    public final String getUserAgentLabel(int agent){
        String userAgentLabel;
        switch (agent) {
            case 1:
                userAgentLabel = getString(R.string.ua_iphone);
                break;
            case 2:
                userAgentLabel = getString(R.string.ua_ipad);
                break;
            case 3:
                userAgentLabel = getString(R.string.ua_pc);
                break;
            case 0:
            default:
                userAgentLabel = getString(R.string.ua_android);
                break;
        }
        return userAgentLabel;
    }
    /**
     * Reached from the reset dialog's confirm path when a language is set. Confirming resets and
     * finishes the hosting activity; cancelling only closes the dialog and leaves settings
     * unchanged.
     */
    public final void showLanguageChangeDialog() {
        if(dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setTitle(getString(R.string.language_change));
        builder.setWindowStyle(Gravity.CENTER);
        builder.setCancelable(false);
        builder.setConfirmButton(R.string.restartapp, new CustomDialog.ConfirmListener() {
            @Override
            public void onConfirmClick(CustomDialog dialog) {
                // Reset runs before finish(), while the fragment is still attached, so
                // getActivity() is non-null here.
                resetSettings();
                getActivity().finish();
            }
        });
        builder.setCancelButton(R.string.base_cancel, new CustomDialog.CancelListener() {
            @Override
            public void onCancelClick(CustomDialog dialog) {
                // The callback's dialog parameter shadows the field, so the field is named
                // explicitly to dismiss it and clear the reference.
                if(MainSettingFragment.this.dialog != null) {
                    MainSettingFragment.this.dialog.dismiss();
                    MainSettingFragment.this.dialog = null;
                }
            }
        });
        dialog = builder.build();
        dialog.showDialog();
    }

    /**
     * Not cancelable, so only the confirm and cancel buttons close it; the confirm text is drawn
     * in red.
     */
    public final void showResetDialog() {
        if(dialog != null){
            dialog.dismiss();
            dialog = null;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setTitle(getString(R.string.reset_prompt));
        builder.setWindowStyle(Gravity.CENTER);
        builder.setCancelable(false);
        builder.setConfirmTextColor(ResourceUtils.getColor(R.color.red));
        builder.setConfirmButton(R.string.reset_ok, new CustomDialog.ConfirmListener() {
            @Override
            public void onConfirmClick(CustomDialog dialog) {
                // Dismisses this dialog before either branch. The language branch then builds a
                // new dialog, which replaces the field.
                dialog.dismiss();
                if(isLanguageOverridden(MainSettingFragment.this)) {
                    showRestartDialogFromFragment(MainSettingFragment.this);
                }else {
                    resetSettings();
                    ToastUtils.show(MainSettingFragment.this.getContext(), R.string.reset_done);
                }
            }
        });
        builder.setCancelButton(R.string.base_cancel, new CustomDialog.CancelListener() {
            @Override
            public void onCancelClick(CustomDialog dialog) {
                // Only dismisses; the field keeps the reference until the next show method clears
                // it.
                dialog.dismiss();
            }
        });
        dialog = builder.build();
        dialog.showDialog();
    }

    public void setSettingsListener(OnResultListener listener) {
        settingsListener = listener;
    }

    /**
     * Reads every displayed value from settings, SearchConfig, preferences and the data directory;
     * every row field must already be assigned by initView.
     */
    public final void refreshItems() {
        searchEngineItem.setRightText(SearchConfig.getCurrentEngineName());
        portraitItem.setCheckedState(settings.getLockPortrait());
        fullscreenItem.setCheckedState(settings.getFullscreen());
        gestureBackOrForwardItem.setCheckedState(settings.getBackBySwipe());
        scrollByVolumeItem.setRightText(getScrollPageModeLabel());

        restoreTabsItem.setCheckedState(settings.getRestoreClosed());
        launcherRedDotItem.setCheckedState(settings.getLauncherRedDot());

        // 未点过且不是默认浏览器时显示红点
        defaultBrowserItem.setVisibility(View.VISIBLE);
        // The dot is first reset to hidden so an earlier visible state cannot linger. It is shown
        // only when the row was never tapped and this app is not the default browser; once the tap
        // flag is true it stays GONE.
        defaultBrowserItem.setRedDotVisivle(View.GONE);
        if (!PrefsUtils.getBoolean2("key_set_default_browser_click", false)) {
            if (!DefaultBrowserHelper.isDefaultBrowser(getContext())) {
                defaultBrowserItem.setRedDotVisivle(View.VISIBLE);
            }
        }
        uaSettingItem.setRightText(getUserAgentLabel(settings.getAgentChoose()));
        // The clear-data row shows the size of the app_webview directory under the app's data
        // directory.
        String path = AppContextHolder.getAppContext().getApplicationInfo().dataDir;
        clearSettingItem.setRightText(FileSizeUtils.getFileSizeText(path + "/app_webview"));

        if (settings.getAdBlock()) {
            adblockItem.setRightText(getString(R.string.adblock_on));
        } else {
            adblockItem.setRightText(getString(R.string.base_close));
        }
        // Message push uses the adblock_on string for its on text and base_close for off, the same
        // pair as the adblock row.
        if (settings.getMsgPush()) {
            messageNotifyItem.setRightText(getString(R.string.adblock_on));
        } else {
            messageNotifyItem.setRightText(getString(R.string.base_close));
        }
    }

    /**
     * MainSettingFragment private 方法访问器
     */
    public static boolean isLanguageOverridden(MainSettingFragment fragment) {
        return fragment.isLanguageOverriddenState();
    }

    /**
     * Opens the language-change dialog on the given fragment; used by the reset dialog's confirm
     * callback.
     */
    public static void showRestartDialogFromFragment(MainSettingFragment fragment) {
        fragment.showLanguageChangeDialog();
    }

    /**
     * These accessors each return the same inherited settings instance, so a write through any of
     * them changes the same stored values.
     */
    public static AppSettings getSettingsForPortrait(MainSettingFragment fragment) {
        return fragment.settings;
    }

    public static AppSettings getSettingsForFullscreen(MainSettingFragment fragment) {
        return fragment.settings;
    }

    public static AppSettings getSettingsForGesture(MainSettingFragment fragment) {
        return fragment.settings;
    }

    public static AppSettings getSettingsForRestoreTabs(MainSettingFragment fragment) {
        return fragment.settings;
    }

    public static AppSettings getSettingsForLauncherRedDot(MainSettingFragment fragment) {
        return fragment.settings;
    }

    public static LSettingItem getDefaultBrowserItem(MainSettingFragment fragment) {
        return fragment.defaultBrowserItem;
    }

    /**
     * Resets and redraws the given fragment through resetSettings.
     */
    public static void resetSettingsFromFragment(MainSettingFragment fragment) {
        fragment.resetSettings();
    }
}
