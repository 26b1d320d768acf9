package ci;

import android.content.Context;

/**
 * Base of the ad configs that the remote config loads.
 */
public abstract class BaseAdConfig extends BaseConfig {

    public BaseAdConfig(Context context) {
        super(context);
    }
}
