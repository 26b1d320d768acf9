package config;

import android.content.Context;

import ci.BaseConfig;

/**
 * Base of the remote-config beans of this name; they are ci.BaseConfig beans, which ConfigManager
 * builds and loads.
 */
public abstract class AbstractConfig extends BaseConfig {

    public AbstractConfig(Context context) {
        super(context);
    }
}
