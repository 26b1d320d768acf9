package fr0;

import org.koin.java.KoinJavaComponent;

import kotlin.Lazy;
import nl0.c_2;

/**
 * Koin's lookups for Java callers (KoinJavaComponent).
 */
public class a_2 {

    /**
     * The instance of clazz that the started Koin application defines, got on the first
     * getValue().
     */
    public static <T> c_2<T> f(Class<?> clazz) {
        final Lazy<T> lazy = KoinJavaComponent.inject(clazz);
        return new c_2<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
