package common;

/**
 * Settings of the password store: the transformation that its cipher uses.
 */
public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public String cipherParam = "AES/CBC/PKCS5Padding";

    public static AppConfig getInstance() {
        return INSTANCE;
    }
}
