package delegate;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import analytics.setup.AnalyticsInitializer;

import app.receiver.AppReceiverRegistrar;

import bluefay.app.AppModule;

import settings.DynamicPrefs;

/**
 * The Application's lifecycle delegate. It creates the module apps of MODULES in order, gathers
 * their Koin modules and starts them: at once when the privacy agreement was confirmed before,
 * otherwise when the user agrees. The analytics SDK starts first, and the app's receivers are
 * registered after the modules.
 */
public class AppDelegate {
    /** The module apps, in start order. */
    public static final Class<?>[] MODULES = {
            com.elbebex.ktx.KtxApp.class,
            com.zenvirel.alone.entry.App.class,
            com.elbebex.tools.clean.app.CleanAloneApp.class,
            com.elbebex.advertise.AdVertiseApp.class,
            com.elbebex.shop.advertise.app.ShopAdApp.class,
            com.zenvirel.watermark.app.WmApplication.class,
            com.elbebex.idcamera.App.class,
            com.elbebex.filemanager.main.FileManagerApp.class,
            com.zenvirel.accelerator.app.GameAccApp.class,
            com.melrara.browser.BrowserApp.class,
    };

    private static AppDelegate instance;

    public final Application application;
    public final List<AppModule> modules = new ArrayList<>();
    private boolean started;

    public AppDelegate(Application application) {
        this.application = application;
        instance = this;
    }

    public static AppDelegate getInstance() {
        return instance;
    }

    public void attachBaseContext(Context base) {
        for (Class<?> cls : MODULES) {
            try {
                AppModule module = (AppModule) cls.newInstance();
                module.attach(application);
                modules.add(module);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("module app " + cls.getName(), e);
            }
        }
    }

    public void onCreate() {
        List<Object> koinModules = new ArrayList<>();
        for (AppModule module : modules) {
            Object list = module.getKoinModules(application);
            if (list != null) {
                koinModules.add(list);
            }
        }
        for (Object list : koinModules) {
            for (AppModule module : modules) {
                module.getKoinModules(list);
            }
        }
        if (DynamicPrefs.isAgreementConfirmed()) {
            startModules();
        }
    }

    /** The user agreed to the privacy terms: the module apps start if they have not yet. */
    public void onPrivacyAgreed(boolean firstTime) {
        startModules();
    }

    public void onTerminate() {
        for (AppModule module : modules) {
            module.onTerminate();
        }
    }

    private void startModules() {
        if (started) {
            return;
        }
        started = true;
        new AnalyticsInitializer(application).start();
        for (AppModule module : modules) {
            module.onCreate();
        }
        new AppReceiverRegistrar(application).registerNetworkReceiver();
    }
}
