package bluefay.app;

/**
 * A module app (the watermark camera's). It is an AppModule: delegate.AppDelegate creates it
 * from its MODULES list, gives it the app Context and starts it.
 */
public class d_2 extends AppModule {
}
