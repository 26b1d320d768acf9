package ci;

import android.content.Context;

import org.json.JSONObject;

/**
 * Base of every remote-config bean. ConfigManager builds it with the app Context, hands it the
 * stored value of its key through onLoad and each later value through onUpdate.
 */
public abstract class BaseConfig {
    public Context mContext;

    public BaseConfig(Context context) {
        this.mContext = context;
    }

    public void onLoad(JSONObject json) {
    }

    public void onUpdate(JSONObject json) {
    }
}
