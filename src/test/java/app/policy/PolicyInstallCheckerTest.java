package app.policy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;

import config.ConfigManager;

@RunWith(RobolectricTestRunner.class)
public class PolicyInstallCheckerTest {
    @Test
    public void whileThePolicyIsOnAListedOppoModelInstallsOnlyOnline() {
        ShadowBuild.setManufacturer("OPPO");
        ShadowBuild.setProduct("A57");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        ConfigManager configs = ConfigManager.getInstance(RuntimeEnvironment.getApplication());
        PolicyInstallChecker checker = PolicyInstallChecker.getInstance();
        checker.loadPolicyKey();
        assertTrue(checker.isPolicyInstallAllowed());

        configs.update("taichi_V1_LSKEY_52480", "B");
        checker.loadPolicyKey();
        assertFalse(checker.isPolicyInstallAllowed());

        configs.update("antihijack", "{\"netadapter\":\"r15, a59\"}");
        assertTrue(checker.isPolicyInstallAllowed());

        ShadowBuild.setProduct("a59");
        assertFalse(checker.isPolicyInstallAllowed());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(checker.isPolicyInstallAllowed());

        ShadowBuild.setManufacturer("Xiaomi");
        assertTrue(checker.isPolicyInstallAllowed());
    }
}
