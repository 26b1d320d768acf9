package reactive;

import java.util.concurrent.Executor;

/**
 * A one-shot piece of work that gives items to a Receiver: the source runs on the executor given
 * to runOn, and the receiver hears it on the executor given to deliverOn (both at once where none
 * is given). After onCompleted or onError nothing more is delivered.
 */
public class Stream<T> {
    private final Source<T> source;
    private Executor runExecutor;
    private Executor deliverExecutor;

    public interface Source<T> {
        void call(Receiver<? super T> receiver);
    }

    private Stream(Source<T> source) {
        this.source = source;
    }

    public static <T> Stream<T> create(Source<T> source) {
        return new Stream<>(source);
    }

    public Stream<T> runOn(Executor executor) {
        this.runExecutor = executor;
        return this;
    }

    public Stream<T> deliverOn(Executor executor) {
        this.deliverExecutor = executor;
        return this;
    }

    public void subscribe(final Receiver<? super T> receiver) {
        final Receiver<T> delivering = new Receiver<T>() {
            private boolean done;

            private void deliver(Runnable task) {
                if (deliverExecutor != null) {
                    deliverExecutor.execute(task);
                } else {
                    task.run();
                }
            }

            @Override
            public synchronized void onNext(final T item) {
                if (!done) {
                    deliver(() -> receiver.onNext(item));
                }
            }

            @Override
            public synchronized void onCompleted() {
                if (!done) {
                    done = true;
                    deliver(receiver::onCompleted);
                }
            }

            @Override
            public synchronized void onError(final Throwable e) {
                if (!done) {
                    done = true;
                    deliver(() -> receiver.onError(e));
                }
            }
        };
        Runnable work = () -> {
            try {
                source.call(delivering);
            } catch (RuntimeException e) {
                delivering.onError(e);
            }
        };
        if (runExecutor != null) {
            runExecutor.execute(work);
        } else {
            work.run();
        }
    }
}
