/*
 * Empty generic interface with two type parameters, used only as a type tag.
 */
package util.throwing;

public interface ThrowingBiMarker<T1, T2> {
}
