/*
 * Always wraps the given name in a StringValue, never returning DefaultValue.
 */
package app.value

object ValueFactory {
    fun of(name: String): TypedValue = StringValue(name)
}
