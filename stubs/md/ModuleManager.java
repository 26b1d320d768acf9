package md;

import java.util.ArrayList;
import java.util.List;

import sf.AppModule;

/**
 * Stand-in for the in-house ad SDK's module list (an ad service, not rebuilt).
 */
public class ModuleManager {
    private static final List<AppModule> MODULES = new ArrayList<>();

    public static void register(AppModule module) {
        MODULES.add(module);
    }
}
