package adconfig;

/**
 * What the ad SDK asks of a placement's config before it loads an ad: whether the placement passes
 * the scene check, its switch (1 = on), its strategy and how long a load may take. Each ad-config interface of the app (ze.AdConfigSpec,
 * ze.StrategyConfig, adconfig.AdLoadConfig, adconfig.AdStrategyConfig, strategy.AdStrategyConfig)
 * is one of these and answers it from its own members.
 */
public interface AdConfigController {
    boolean checkScene(String placement);

    int getStatus(String placement);

    /** The placement's strategy: which networks' ads to load, in JSON. */
    String getParallelStrategy(String placement, String group);

    /** How long (ms) a load of the placement may take. */
    long getResponseTimeTotal();
}
