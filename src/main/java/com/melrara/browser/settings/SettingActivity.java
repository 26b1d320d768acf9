/*
 * Hosts the browser's settings pages in one container (R.id.settingmain) and keeps the action bar
 * title in step with the page on top. On a plain launch it shows the main page. When the intent's
 * "from" extra names an entry page, handleIntent opens the ad-block or download page directly
 * instead. Pages open other pages by passing a code string to fragmentSwitchListener, which builds
 * a fresh fragment through the matching create method and shows it. Event 1224 acts as a back
 * press, event 1223 opens page "6", and the title stored on each fragment lets onBackPressed
 * restore the bar title after a pop.
 */
package com.melrara.browser.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.melrara.browser.R;
import com.melrara.browser.base.ui.BaseFragment;
import com.elbebex.filemanager.eventbus.EventInfo;
import com.melrara.browser.widget.ActionBarView;

import app.ui.base.BaseActivity;

public class SettingActivity extends BaseActivity {

    /**
     * Each page field holds the instance most recently built by its create method. Every create
     * call replaces it with a new fragment, so the field never keeps an older instance of that
     * page.
     */
    public MainSettingFragment mainSettingFragment = null;
    public DownloadSettingFragment downloadSettingFragment = null;
    public PrivacySettingFragment privacySettingFragment = null;
    public AdBlockSettingFragment adBlockSettingFragment = null;
    public AboutFragment aboutFragment = null;
    public DeveloperModeFragment developerModeFragment = null;
    public SearchEngineSettingFragment searchEngineSettingFragment = null;
    public ImageModeSettingFragment imageModeSettingFragment = null;
    public UASettingFragment uaSettingFragment = null;
    public ScrollpageSettingFragment scrollpageSettingFragment = null;
    public HomePageSettingFragment homePageSettingFragment = null;
    //修改字体大小
    public FontSettingFragment fontSettingFragment = null;
    public TabStyleSettingFragment tabStyleSettingFragment = null;
    public MessageNotificationFragment messageNotificationFragment = null;
    public ExtensionSettingFragment extensionSettingFragment = null;
    public NotificationBarSettingFragment notificationBarSettingFragment = null;
    public SniffNotifyFragment sniffNotifyFragment = null;
    public PrivacyFragment privacyFragment = null;
    public AppSettingsFragment appSettingsFragment = null;

    /**
     * Bound in initViews. handleIntent, fragmentSwitchListener and createAboutFragment all
     * dereference it, so they depend on initViews having run first.
     */
    public ActionBarView actionBar;
    /**
     * The last page opened through fragmentSwitchListener; back presses and handleIntent do not
     * update it.
     */
    public BaseFragment currentFragment = null;

    /**
     * Given to the main page and the extension page so they can open other pages by code, from "1"
     * (main settings) to "19" (app settings) in branch order. For example, "6" builds the
     * developer mode page, titles the bar with its dev_mode string and shows it tagged
     * "DeveloperModeFragment".
     */
    public OnResultListener fragmentSwitchListener = new OnResultListener() {
        @Override
        public void onResult(String extra) {
            if (extra == "1") {
                currentFragment = createMainSettingFragment();
            } else if (extra == "2") {
                currentFragment = createDownloadSettingFragment();
            } else if (extra == "3") {
                currentFragment = createPrivacySettingFragment();
            } else if (extra == "4") {
                currentFragment = createAdBlockSettingFragment();
            } else if (extra == "5") {
                currentFragment = createAboutFragment();
            } else if (extra == "6") {
                currentFragment = createDeveloperModeFragment();
            } else if (extra == "7") {
                currentFragment = createSearchEngineSettingFragment();
            } else if (extra == "8") {
                currentFragment = createImageModeSettingFragment();
            } else if (extra == "9") {
                currentFragment = createUASettingFragment();
            } else if (extra == "10") {
                currentFragment = createScrollpageSettingFragment();
            } else if (extra == "11") {
                currentFragment = createHomePageSettingFragment();
                //修改字体大小
            } else if (extra == "12") {
                currentFragment = createFontSettingFragment();
            } else if (extra == "13") {
                // tab style setting
                currentFragment = createTabStyleSettingFragment();
            } else if (extra == "14") {
                currentFragment = createMessageNotificationFragment();
                // 扩展
            } else if (extra == "15") {
                currentFragment = createExtensionSettingFragment();
            } else if (extra == "16") {
                currentFragment = createNotificationBarSettingFragment();
                // 资源嗅探
            } else if (extra == "17") {
                currentFragment = createSniffNotifyFragment();
                // 隐私保护
            } else if (extra == "18") {
                currentFragment = createPrivacyFragment();
                //应用设置
            } else if (extra == "19") {
                currentFragment = createAppSettingsFragment();
            }
            // The title comes from the fragment, which its create method has already set, so this
            // text matches what onBackPressed later restores.
            actionBar.setTitle(currentFragment.getTitle());
            // The class simple name is the tag, so each page type gets one tag however many times
            // it is opened.
            showFragment(R.id.settingmain, currentFragment, currentFragment.getClass().getSimpleName());
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The same entry routing also runs through onNewIntent, so relaunching a running activity
        // with "from" opens the requested page over whatever is shown.
        handleIntent(getIntent());
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cleared so events that arrive after destruction cannot open pages; onEvent checks for
        // null before forwarding 1223.
        fragmentSwitchListener = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void initViews(View view) {
        actionBar = (ActionBarView) view.findViewById(R.id.tbv_setting);

        // The main page is created only when "from" is absent or empty. Otherwise handleIntent
        // shows the requested page, and the main page is not added at all.
        if (TextUtils.isEmpty(getIntent().getStringExtra("from"))) {
            // The local variable shadows the field, but createMainSettingFragment has already
            // stored this same instance in the field.
            MainSettingFragment mainSettingFragment = createMainSettingFragment();
            mainSettingFragment.setTitle(getString(R.string.setting));
            // Only this launch path gives the main page the switch listener; a main page opened
            // with code "1" is created without it.
            mainSettingFragment.setSettingsListener(fragmentSwitchListener);
            showFragment(R.id.settingmain, mainSettingFragment, mainSettingFragment.getClass().getSimpleName());
        }
        // The bar's back arrow goes through onBackPressed, so the title is restored the same way
        // as for the system back key.
        actionBar.setTitleBarBackListener(new ActionBarView.BackListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }
        });
    }

    public final void handleIntent(Intent intent) {
        String from = intent.getStringExtra("from");
        // Only "adv_invoke" and "download_setting" are recognised; any other value, including a
        // missing extra, does nothing here.
        if (TextUtils.equals(from, "adv_invoke")) {
            BaseFragment adBlockSettingFragment = createAdBlockSettingFragment();
            showFragment(R.id.settingmain, adBlockSettingFragment, adBlockSettingFragment.getClass().getSimpleName());
            // The bar is titled here because this path bypasses fragmentSwitchListener, which is
            // where other pages get their bar title.
            actionBar.setTitle(getString(R.string.adblock));
            adBlockSettingFragment.setTitle(getString(R.string.adblock));
        } else if (TextUtils.equals(from, "download_setting")) {
            BaseFragment downloadSettingFragment = createDownloadSettingFragment();
            showFragment(R.id.settingmain, downloadSettingFragment, downloadSettingFragment.getClass().getSimpleName());
            actionBar.setTitle(getString(R.string.download_setting));
            downloadSettingFragment.setTitle(getString(R.string.download_setting));
        }
    }

    /**
     * 通过发送的事件，我们处理回退事件
     */
    @Override
    public void onEvent(EventInfo info) {
        // Lets a page close itself by posting 1224; going through onBackPressed also refreshes the
        // title.
        if (info.getId() == 1224) {
            onBackPressed();
        } else if (info.getId() == 1223 && fragmentSwitchListener != null) {
            // The about page that posts 1223 replaces the main page, whose view (and with it its
            // subscription, which hands 1223 on as "6") is gone by then.
            fragmentSwitchListener.onResult("6");
        }
        // The base handling still runs for every id, including 1223 and 1224.
        super.onEvent(info);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Read after super has popped, so this is the page now showing. It is null once nothing is
        // left, and then the bar is left as it was.
        final BaseFragment topFragment = getTopFragment();
        if (topFragment != null) {
            actionBar.setTitle(topFragment.getTitle());
        }
    }

    /**
     * Every create method follows this pattern: build a new fragment, store it in the field, set
     * its title from a string resource and return it. The previous instance is dropped rather than
     * reused.
     */
    public final MainSettingFragment createMainSettingFragment() {
        if (mainSettingFragment != null) {
            mainSettingFragment = null;
        }
        mainSettingFragment = new MainSettingFragment();
        mainSettingFragment.setTitle(getString(R.string.setting));
        return mainSettingFragment;
    }

    public final DownloadSettingFragment createDownloadSettingFragment() {
        if (downloadSettingFragment != null) {
            downloadSettingFragment = null;
        }
        downloadSettingFragment = new DownloadSettingFragment();
        downloadSettingFragment.setTitle(getString(R.string.download_setting));
        return downloadSettingFragment;
    }

    public final PrivacySettingFragment createPrivacySettingFragment() {
        if (privacySettingFragment != null) {
            privacySettingFragment = null;
        }
        privacySettingFragment = new PrivacySettingFragment();
        privacySettingFragment.setTitle(getString(R.string.privacy_setting));
        return privacySettingFragment;
    }

    public final AdBlockSettingFragment createAdBlockSettingFragment() {
        if (adBlockSettingFragment != null) {
            adBlockSettingFragment = null;
        }
        adBlockSettingFragment = new AdBlockSettingFragment();
        adBlockSettingFragment.setTitle(getString(R.string.adblock));
        return adBlockSettingFragment;
    }

    public final AboutFragment createAboutFragment() {
        if (aboutFragment != null) {
            aboutFragment = null;
        }
        aboutFragment = new AboutFragment();
        // The about page receives the current height of the action bar's parent view. Android
        // reports 0 before layout, so a meaningful value needs the activity's views to be laid out
        // already.
        aboutFragment.setScreenHeight(((View) actionBar.getParent()).getHeight());
        aboutFragment.setTitle(getString(R.string.about));
        return aboutFragment;
    }

    public final DeveloperModeFragment createDeveloperModeFragment() {
        if (developerModeFragment != null) {
            developerModeFragment = null;
        }
        developerModeFragment = new DeveloperModeFragment();
        developerModeFragment.setTitle(getString(R.string.dev_mode));
        return developerModeFragment;
    }

    public final SearchEngineSettingFragment createSearchEngineSettingFragment() {
        if (searchEngineSettingFragment != null) {
            searchEngineSettingFragment = null;
        }
        searchEngineSettingFragment = new SearchEngineSettingFragment();
        searchEngineSettingFragment.setTitle(getString(R.string.search_engine));
        return searchEngineSettingFragment;
    }

    public final ImageModeSettingFragment createImageModeSettingFragment() {
        if (imageModeSettingFragment != null) {
            imageModeSettingFragment = null;
        }
        imageModeSettingFragment = new ImageModeSettingFragment();
        imageModeSettingFragment.setTitle(getString(R.string.imagemode));
        return imageModeSettingFragment;
    }

    public final UASettingFragment createUASettingFragment() {
        if (uaSettingFragment != null) {
            uaSettingFragment = null;
        }
        uaSettingFragment = new UASettingFragment();
        uaSettingFragment.setTitle(getString(R.string.uaswitch));
        return uaSettingFragment;
    }

    public final ScrollpageSettingFragment createScrollpageSettingFragment() {
        if (scrollpageSettingFragment != null) {
            scrollpageSettingFragment = null;
        }
        scrollpageSettingFragment = new ScrollpageSettingFragment();
        scrollpageSettingFragment.setTitle(getString(R.string.gesture_scrollbyvolume));
        return scrollpageSettingFragment;
    }

    public final HomePageSettingFragment createHomePageSettingFragment() {
        if (homePageSettingFragment != null) {
            homePageSettingFragment = null;
        }
        homePageSettingFragment = new HomePageSettingFragment();
        homePageSettingFragment.setTitle(getString(R.string.settings_home));
        return homePageSettingFragment;
    }

    //修改字体大小
    public final FontSettingFragment createFontSettingFragment() {
        if (fontSettingFragment != null) {
            fontSettingFragment = null;
        }
        fontSettingFragment = new FontSettingFragment();
        fontSettingFragment.setTitle(getString(R.string.fontsize));
        return fontSettingFragment;
    }

    // tab style setting
    public final TabStyleSettingFragment createTabStyleSettingFragment() {
        if (tabStyleSettingFragment != null) {
            tabStyleSettingFragment = null;
        }
        tabStyleSettingFragment = new TabStyleSettingFragment();
        tabStyleSettingFragment.setTitle(getString(R.string.tab_style));
        return tabStyleSettingFragment;
    }

    public final MessageNotificationFragment createMessageNotificationFragment() {
        if (messageNotificationFragment != null) {
            messageNotificationFragment = null;
        }
        messageNotificationFragment = new MessageNotificationFragment();
        messageNotificationFragment.setTitle(getString(R.string.settings_message_notify));
        return messageNotificationFragment;
    }

    public final ExtensionSettingFragment createExtensionSettingFragment() {
        if (extensionSettingFragment != null) {
            extensionSettingFragment = null;
        }
        extensionSettingFragment = new ExtensionSettingFragment();
        extensionSettingFragment.setTitle(getString(R.string.settings_extension));
        // Unlike the other create methods, this one wires fragmentSwitchListener into its page, so
        // the extension page can open other settings pages by code.
        extensionSettingFragment.setItemListener(fragmentSwitchListener);
        return extensionSettingFragment;
    }

    /**
     * 通知栏设置
     * @return 通知栏设置界面
     */
    public final NotificationBarSettingFragment createNotificationBarSettingFragment() {
        if (notificationBarSettingFragment != null) {
            notificationBarSettingFragment = null;
        }
        notificationBarSettingFragment = new NotificationBarSettingFragment();
        notificationBarSettingFragment.setTitle(getString(R.string.setting_notification_bar));
        return notificationBarSettingFragment;
    }

    /**
     * 获取资源嗅探通知开关
     * @return 资源嗅探界面
     */
    public final SniffNotifyFragment createSniffNotifyFragment() {
        if (sniffNotifyFragment != null) {
            sniffNotifyFragment = null;
        }
        sniffNotifyFragment = new SniffNotifyFragment();
        sniffNotifyFragment.setTitle(getString(R.string.resource_sniffing));
        return sniffNotifyFragment;
    }

    /**
     * 隐私保护
     * @return privacyFragment
     */
    public final PrivacyFragment createPrivacyFragment() {
        if (privacyFragment != null) {
            privacyFragment = null;
        }
        privacyFragment = new PrivacyFragment();
        privacyFragment.setTitle(getString(R.string.settings_privacy));
        return privacyFragment;
    }

    /**
     * 创建应用设置 Fragment
     */
    public final AppSettingsFragment createAppSettingsFragment() {
        if (appSettingsFragment != null) {
            appSettingsFragment = null;
        }
        appSettingsFragment = new AppSettingsFragment();
        appSettingsFragment.setTitle(getString(R.string.settings_app));
        return appSettingsFragment;
    }
}
