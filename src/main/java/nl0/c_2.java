package nl0;

import kotlin.Lazy;

/**
 * A value made on its first read and kept (kotlin.Lazy), as Koin's inject gives it.
 */
public interface c_2<T> extends Lazy<T> {
}
