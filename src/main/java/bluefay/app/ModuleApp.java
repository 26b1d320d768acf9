package bluefay.app;

/**
 * A module app of a plug-in module (Koin start, weather, widgets, shop ads). It is an AppModule:
 * delegate.AppDelegate creates it from its MODULES list, gives it the app Context and starts it.
 */
public class ModuleApp extends AppModule {
}
