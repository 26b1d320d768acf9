/*
 * Contract with a single dispose method that returns nothing.
 */
package app.rx;

/**
 * 可销毁的
 */
public interface Disposable {

    void dispose();
}
