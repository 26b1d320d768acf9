/*
 * A TypedValue whose value is fixed as an empty string.
 */
package app.value

class DefaultValue: TypedValue {
    override val value: String = ""
}
