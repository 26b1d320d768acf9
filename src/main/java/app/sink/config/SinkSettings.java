package app.sink.config;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.sink.Sink;

/**
 * The sinks that the app uses. A get*Sink method that returns null means the default of the
 * matching create*Sink: primary runs computations on a pool of one thread a processor, secondary
 * runs blocking work (disk, network) on a pool that grows as needed, tertiary runs each task on a
 * thread of its own.
 */
public class SinkSettings {

    public Sink getPrimarySink() {
        return null;
    }

    public Sink getSecondarySink() {
        return null;
    }

    public Sink getTertiarySink() {
        return null;
    }

    public static Sink createPrimarySink() {
        return of(Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors(),
                threads("sink-primary")));
    }

    public static Sink createSecondarySink() {
        return of(Executors.newCachedThreadPool(threads("sink-secondary")));
    }

    public static Sink createTertiarySink() {
        final ThreadFactory factory = threads("sink-tertiary");
        return new Sink() {
            @Override
            public void execute(Runnable command) {
                factory.newThread(command).start();
            }
        };
    }

    private static Sink of(final ExecutorService executor) {
        return new Sink() {
            @Override
            public void execute(Runnable command) {
                executor.execute(command);
            }
        };
    }

    private static ThreadFactory threads(final String name) {
        final AtomicInteger count = new AtomicInteger();
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, name + "-" + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        };
    }
}
