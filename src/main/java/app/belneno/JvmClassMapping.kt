/*
 * Extension helpers that convert between Kotlin KClass and Java Class; javaObjectType replaces a
 * primitive Java class with its boxed counterpart, matched by the primitive's name.
 */
package app.belneno

import kotlin.reflect.KClass

fun <T : Any> KClass<T>.getJavaClass(): Class<T> = java
@Suppress("UNCHECKED_CAST")
val <T : Any> KClass<T>.javaObjectType: Class<T> get() {
    val klass = java
    // Example: Int::class.java is the primitive int, so this returns java.lang.Integer;
    // non-primitive classes come back unchanged.
    return if (!klass.isPrimitive) klass else when (klass.name) {
        "boolean" -> java.lang.Boolean::class.java
        "char" -> java.lang.Character::class.java
        "byte" -> java.lang.Byte::class.java
        "short" -> java.lang.Short::class.java
        "int" -> java.lang.Integer::class.java
        "float" -> java.lang.Float::class.java
        "long" -> java.lang.Long::class.java
        "double" -> java.lang.Double::class.java
        "void" -> java.lang.Void::class.java
        else -> klass
    } as Class<T>
}
fun <T : Any> Class<T>.getKotlinClass(): KClass<T> = kotlin
