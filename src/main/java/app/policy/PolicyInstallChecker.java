/*
 * Decides whether an install may go ahead by running four gates in order: the new-download switch
 * plus policy mode B, an Oppo device, a product name in the model list, and finally an online
 * check. Failing any of the first three returns true at once, so only matching devices depend on
 * network state.
 */
package app.policy;

import android.os.Build;
import android.text.TextUtils;

import app.util.TaiChiUtil;

import core.AppContextHolder;

import device.OppoUtils;

import feature.DownloadSwitch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PolicyInstallChecker {

    public final static List<String> supportedModels = new ArrayList<String>(Arrays.asList(
            "a37m",
            "a57",
            "r9m",
            "r11"));
    /**
     * The constructor loads this once. Because the instance is a singleton, later changes to the
     * stored key are seen only if loadPolicyKey runs again.
     */
    public static String policyMode;

    public PolicyInstallChecker() {
        loadPolicyKey();
    }

    /**
     * Holder idiom: the JVM creates INSTANCE during class initialization on the first getInstance
     * call, which is thread-safe.
     */
    public static final class InstanceHolder {
        public final static PolicyInstallChecker INSTANCE = new PolicyInstallChecker();

        public static PolicyInstallChecker getInstance() {
            return INSTANCE;
        }
    }

    public static PolicyInstallChecker getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 检查当前下载是否需要检查网络来源
     */
    public boolean isPolicyInstallAllowed() {

        if (!isPolicyInstallOpen()) {
            return true;
        }

        if (!isOppoDevice()) {
            return true;
        }

        List<String> models = getNetAdapters();
        if (!isModelSupported(models)) {
            return true;
        }

        return PolicyNetUtils.isOnline(AppContextHolder.getContext());
    }

    public final List<String> getNetAdapters() {
        List<String> networkAdapterConfig = PolicyNetUtils.getNetAdapterConfig();
        // A non-empty config list replaces the built-in models entirely; the built-ins apply only
        // when the config yields nothing.
        if (!networkAdapterConfig.isEmpty()) {
            return networkAdapterConfig;
        }

        return supportedModels;
    }

    public final boolean isModelSupported(List<String> models) {
        PolicyNetUtils.logPolicy("oppo model is " + Build.PRODUCT);
        for (String model : models) {
            // Case-insensitive match against Build.PRODUCT, so R11 matches r11; an empty product
            // never matches.
            if (!TextUtils.isEmpty(Build.PRODUCT)
                    && Build.PRODUCT.equalsIgnoreCase(model)) {
                return true;
            }

        }

        return false;
    }

    public final boolean isOppoDevice() {

        boolean isOppo = OppoUtils.isOppo();
        PolicyNetUtils.logPolicy("is oppo?" + isOppo);
        return isOppo;
    }

    /**
     * 检查网络劫持分流是否开启且判断当前用户时分流的
     */
    public final boolean isPolicyInstallOpen() {
        PolicyNetUtils.logPolicy("Is new download open ? " + DownloadSwitch.isOpen());
        PolicyNetUtils.logPolicy("Is net policy install open ?  " + ("B".equals(policyMode)));
        return DownloadSwitch.isOpen() && "B".equals(policyMode);
    }

    public final void loadPolicyKey() {
        policyMode = TaiChiUtil.getString("V1_LSKEY_52480", "A");
    }
}
