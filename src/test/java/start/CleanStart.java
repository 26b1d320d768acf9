package start;

import org.junit.rules.ExternalResource;
import org.koin.core.context.GlobalContext;

import java.lang.reflect.Field;

import app.koin.KoinManagerImpl;
import app.startup.ModuleHolder;
import config.ConfigManager;

/**
 * Lets a test start the app clean. Robolectric makes a new Application for every test while
 * static state stays: KoinManagerImpl lets Koin start once a process (the module apps start it
 * once the user agreed), and config.ConfigManager keeps the keys an earlier app registered. A test
 * that starts the app uses this rule, which forgets them after it.
 */
public class CleanStart extends ExternalResource {

    /**
     * The test's app is made already (with its modules registered): only a Koin that an earlier
     * test left started is stopped.
     */
    @Override
    protected void before() throws Throwable {
        stopKoin();
    }

    @Override
    protected void after() {
        try {
            stopKoin();
            ModuleHolder.INSTANCE.getModules().clear();
            clear(ConfigManager.class, "instance");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void stopKoin() throws ReflectiveOperationException {
        GlobalContext.INSTANCE.stopKoin();
        clear(KoinManagerImpl.class, "koin");
        clear(KoinManagerImpl.class, "koinApplication");
    }

    private static void clear(Class<?> cls, String name) throws ReflectiveOperationException {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
