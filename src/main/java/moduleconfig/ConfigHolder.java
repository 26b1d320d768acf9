package moduleconfig;

/**
 * The configuration that an app.provider.ConfigProvider gives.
 */
public interface ConfigHolder {
}
