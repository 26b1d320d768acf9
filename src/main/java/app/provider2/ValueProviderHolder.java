/*
 * Keeps one static LongProvider shared process-wide; getValue delegates to it and returns 0 when
 * none is set.
 */
package app.provider2;

public class ValueProviderHolder {

    public static LongProvider provider;

    public static long getValue() {
        if(null != provider)
            return provider.getValue();

        return 0L;
    }

    public static void setProvider(LongProvider provider) {
        ValueProviderHolder.provider = provider;
    }
}
