package conf;

import android.content.Context;

/**
 * A remote-config bean under this package's name; it is a ci.BaseConfig.
 */
public abstract class BaseConfig extends ci.BaseConfig {

    public BaseConfig(Context context) {
        super(context);
    }
}
