package app.koin;

import org.junit.rules.ExternalResource;
import org.koin.core.context.GlobalContext;

import java.lang.reflect.Field;

import app.startup.ModuleHolder;

/**
 * Lets each test start the app clean. Robolectric makes a new Application for every test while
 * static state stays, and KoinManagerImpl lets Koin start once a process: a test that starts the
 * app (its module apps start Koin once the user agreed) uses this rule, which forgets the started
 * Koin and the registered modules before and after it.
 */
public class KoinReset extends ExternalResource {

    @Override
    protected void before() throws Throwable {
        reset();
    }

    @Override
    protected void after() {
        try {
            reset();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reset() throws ReflectiveOperationException {
        GlobalContext.INSTANCE.stopKoin();
        for (String name : new String[]{"koin", "koinApplication"}) {
            Field field = KoinManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        ModuleHolder.INSTANCE.getModules().clear();
    }
}
