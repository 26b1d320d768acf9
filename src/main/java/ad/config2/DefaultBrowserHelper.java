package ad.config2;

import android.app.Application;

/**
 * The delegate that AppBootstrap gives the ad SDK at its start: AdSdkFactory, built on the
 * Application.
 */
public class DefaultBrowserHelper extends AdSdkFactory {

    public DefaultBrowserHelper(Application app) {
        super(app);
    }
}
