package sf;

/**
 * Stand-in for the in-house ad SDK's app module (an ad service, not rebuilt): registered at the
 * SDK's start, it has nothing of its own to run.
 */
public class AppModule {
}
