package com.melrara.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.melrara.browser.mine.MenuConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.ConfigManager;
import delegate.AppDelegate;

@RunWith(RobolectricTestRunner.class)
public class BrowserAppTest {

    @Test
    public void agreementStartsTheBrowserModuleWithItsContextAndMineMenu() {
        AppDelegate.getInstance().onPrivacyAgreed(true);

        assertSame(RuntimeEnvironment.getApplication(), BrowserApp.getAppContext());
        ConfigManager configs = ConfigManager.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(configs.isRegistered("browser_mine_menu"));
        // No remote menu: the built-in four tools (file manager, incognito, anti-leech, cooling).
        assertEquals(4, MenuConfig.getInstance().getMenuItems().size());
    }
}
