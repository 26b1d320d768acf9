package type.name

import app.clock.TypeNameRegistry
import kotlin.reflect.KClass

private val cache: MutableMap<KClass<*>, String> =
    TypeNameRegistry.newCache()

/**
 * Returns the cached type name of this class, computing it on first use.
 */
fun KClass<*>.typeName(): String =
    cache[this] ?: computeTypeName()

/**
 * Stores the result so later calls for this class skip the registry lookup.
 */
private fun KClass<*>.computeTypeName(): String {
    val typeName = TypeNameRegistry.typeNameOf(this)
    cache[this] = typeName
    return typeName
}
