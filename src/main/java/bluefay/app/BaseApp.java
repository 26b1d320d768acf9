package bluefay.app;

/**
 * A module app of a feature part (clean, browser, accelerator, ID camera). It is an AppModule:
 * delegate.AppDelegate creates it from its MODULES list, gives it the app Context and starts it.
 */
public class BaseApp extends AppModule {
}
