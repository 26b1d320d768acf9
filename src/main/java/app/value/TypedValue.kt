/*
 * Sealed, so its implementations must share this module and package.
 */
package app.value

sealed interface TypedValue {
    val value: String
}
