package crypto;

/**
 * The AES key and IV that the analytics SDK encrypts its uploads with. They are the analytics
 * service's own values, which this build does not have; its analytics stand-in uploads nothing,
 * so they stay empty.
 */
public class AesKeys {
    public static final String KEY = "";
    public static final String IV = "";
}
