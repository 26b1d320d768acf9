/*
 * Routes errors that RxJava could not deliver. onError wraps the error, then passes it to a
 * settable handler. Without a handler, or if the handler throws, it prints the error and hands it
 * to the current thread's uncaught-exception handler. isBugException decides which types stay
 * unwrapped.
 */
package app.rxerrors;

import io.reactivex.functions.Consumer;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;

/**
 * 统一处理无法投递的错误
 * */
public final class RxJavaErrors {

    @Nullable
    public static volatile Consumer<? super Throwable> errorHandler;

    /**
     * Returns true for the listed types and their subclasses, since each check uses instanceof;
     * onError wraps every other error in UndeliverableException.
     */
    public static boolean isBugException(Throwable exception) {

        if (exception instanceof OnErrorNotImplementedException) {
            return true;
        }

        if (exception instanceof MissingBackpressureException) {
            return true;
        }
        if (exception instanceof IllegalStateException) {
            return true;
        }
        if (exception instanceof NullPointerException) {
            return true;
        }
        if (exception instanceof IllegalArgumentException) {
            return true;
        }

        if (exception instanceof CompositeException) {
            return true;
        }
        return false;
    }

    public static void onError(@NonNull Throwable error) {
        // Read once into a local, so a concurrent change to the volatile field cannot switch
        // handlers partway through the call.
        Consumer<? super Throwable> errorHandler = RxJavaErrors.errorHandler;
        if (error == null) {
            error = new NullPointerException(
                    "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            if (!isBugException(error)) {
                error = new UndeliverableException(error);
            }
        }

        if (errorHandler != null) {
            try {
                errorHandler.accept(error);
                return;
            } catch (Throwable e) {
                // nowhere to go now
                e.printStackTrace();
                // If the handler throws, its exception goes to the uncaught handler; control then
                // falls through, and the original error is printed and passed on as well.
                triggerUncaught(e);
            }

        }

        error.printStackTrace();

        triggerUncaught(error);


    }

    public static void triggerUncaught(@NonNull Throwable error) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler ueh = thread.getUncaughtExceptionHandler();
        ueh.uncaughtException(thread, error);
    }

}
