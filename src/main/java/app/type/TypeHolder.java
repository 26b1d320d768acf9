/*
 * An empty final generic class that carries only its type parameter.
 */
package app.type;

public final class TypeHolder<T> {
}
