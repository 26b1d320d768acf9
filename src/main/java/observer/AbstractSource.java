/*
 * Empty generic abstract class with no members, usable only as a typed base.
 */
package observer;

public abstract class AbstractSource<T> {
}
