/*
 * Yes-or-no test applied to one Disposable at a time.
 */
package app.dispose;

public interface DisposableFilter {
    boolean accept(Disposable disposable);
}
