package dn;

import com.elbebex.idcamera.config.IDNormConfig;

import appcontext.AppContext;
import config.ConfigManager;

/**
 * Binds the ID-photo module's remote-config key "idcamera_set" (the norms) to its bean.
 */
public class ModuleInitializer {

    public static void init() {
        ConfigManager.getInstance(AppContext.get()).register("idcamera_set", IDNormConfig.class);
    }
}
