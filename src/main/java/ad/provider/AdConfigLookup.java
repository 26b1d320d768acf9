/*
 * A single-method contract that resolves a placement to its SceneSetting.
 */
package ad.provider;

import settings.SceneSetting;

/**
 * 提供了配置项的获取
 */
public interface AdConfigLookup {
    SceneSetting getConfigForScene(String placement);
}
