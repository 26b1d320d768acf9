/*
 * Holds ordered values; firstOfType returns the first instance of a class, or null, through an
 * unchecked cast.
 */
package app.params2

import kotlin.reflect.KClass

open class ParameterHolder(
    val values: List<Any?> = ArrayList(),
) {
    open fun <T> firstOfType(clazz: KClass<*>): T? {
        return values.firstOrNull { clazz.isInstance(it) } as T?
    }

    override fun toString(): String = "DefinitionParameters" + values.toList()

    companion object
}
