/*
 * Runnable whose run does nothing; RedDotManager takes one as an ignored constructor argument.
 */
package app.util4;

public class ConstructorMarker implements Runnable {
    public ConstructorMarker() {}

    @Override
    public void run() {

    }
}
