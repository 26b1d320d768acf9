package app.clock

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/**
 * Type names of classes for type.name.typeName: the name of a class, and a cache to keep them in.
 */
object TypeNameRegistry {

    fun newCache(): MutableMap<KClass<*>, String> = ConcurrentHashMap()

    fun typeNameOf(type: KClass<*>): String = type.java.name
}
