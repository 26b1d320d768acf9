/*
 * Anything that can report whether it is currently active.
 */
package app.ad.bridge;

public interface Switchable {

    boolean isActive();

}
