/*
 * Supplies a single long value on demand to whoever holds it.
 */
package app.provider2;

public interface LongProvider {
    long getValue();
}
