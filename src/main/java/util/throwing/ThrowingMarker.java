/*
 * Empty interface with no methods, used only as a type tag.
 */
package util.throwing;

public interface ThrowingMarker {
}
