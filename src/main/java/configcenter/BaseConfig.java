package configcenter;

import android.content.Context;

/**
 * Base of the remote-config beans of this name; they are ci.BaseConfig beans, which
 * config.ConfigManager builds and loads.
 */
public abstract class BaseConfig extends ci.BaseConfig {

    public BaseConfig(Context context) {
        super(context);
    }
}
