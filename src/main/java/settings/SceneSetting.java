package settings;

import adconfig.AdConfigController;

/**
 * A placement's ad settings, as a config lookup gives them: an ad config.
 */
public interface SceneSetting extends AdConfigController {
}
