package bluefay.app;

/**
 * A module app in the style of an Application (the file manager's). It is an AppModule:
 * delegate.AppDelegate creates it from its MODULES list, gives it the app Context and starts it.
 */
public class BaseApplication extends AppModule {
}
