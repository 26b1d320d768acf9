package com.zenvirel.alone.app;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.ConfigManager;
import delegate.AppDelegate;

@RunWith(RobolectricTestRunner.class)
public class WkAppWrapTest {
    @Test
    public void startCreatesTheModuleAppsButStartsThemOnlyAfterAgreement() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof WkAppWrap);
        ConfigManager configs = ConfigManager.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(!configs.isRegistered("tab_setting"));
        AppDelegate.getInstance().onPrivacyAgreed(true);
        assertTrue(configs.isRegistered("tab_setting"));
        assertTrue(configs.isRegistered("md_mine_A0028"));
    }
}
