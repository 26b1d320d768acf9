package app.sink;

import java.util.concurrent.Executor;

/**
 * Where work runs: a stream hands each task to a sink (app.settings.SinkHolder holds the app's
 * sinks).
 */
public interface Sink extends Executor {
}
