package com.elbebex.advertise;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adconfig.AdConfigManager;
import adsdk.SceneStrategy;
import config.ConfigManager;
import delegate.AppDelegate;

/** The ad module as the app starts it: the ad SDK gets the app's strategy, and the remote ad configs reach it. */
@RunWith(RobolectricTestRunner.class)
public class AdVertiseAppTest {

    @Test
    public void theSecurityCheckAdIsOffUntilItsRemoteConfigTurnsItOn() {
        AppDelegate.getInstance().onPrivacyAgreed(true);
        SceneStrategy strategy = AdConfigManager.getDelegate().getSceneStrategy();
        assertFalse(strategy.isAdEnabled("reward_security_check"));

        ConfigManager.getInstance(RuntimeEnvironment.getApplication()).update("checkexit_sdkad", "{\"whole_switch\":1}");
        assertTrue(strategy.isAdEnabled("reward_security_check"));
    }
}
