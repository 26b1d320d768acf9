/*
 * Empty generic interface that only tags an implementing type with a type parameter.
 */
package observer;

public interface TypeMarker<T> {
}
