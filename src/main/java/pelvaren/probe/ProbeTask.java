/*
 * Marker interface grouping the probe Callables, each of which yields a result of type T.
 */
package pelvaren.probe;

import java.util.concurrent.Callable;

public interface ProbeTask<T> extends Callable<T> {
}
