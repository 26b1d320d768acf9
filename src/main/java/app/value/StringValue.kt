/*
 * A data class, so equality follows the wrapped string; toString returns it unchanged.
 */
package app.value

data class StringValue(override val value: String): TypedValue {
    override fun toString(): String = value
}
