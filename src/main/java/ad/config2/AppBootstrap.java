/*
 * Sets up ads at application start by initializing the SDK with its handler and then the ad
 * config, and by registering the app module and the AdLoader.
 */
package ad.config2;

import android.app.Application;

import kd.AdConfigManager;
import md.ModuleManager;
import pe.AdRegistry;

public class AppBootstrap {

    public static void init(Application app) {
        k2.SdkInitializer.getInstance()
                .init(app, "WifiApp")
                .setHandler(new qf.InitHandler());

        AdConfigManager.init(app, new AdSdkFactory(app));
        ModuleManager.register(new sf.AppModule());
        AdRegistry.register(new AdLoader());
    }
}
