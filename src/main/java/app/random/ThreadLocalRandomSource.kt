/*
 * Gives each thread its own java.util.Random, created on that thread's first call, and routes
 * every DelegatingRandom call through it.
 */
package app.random

public class ThreadLocalRandomSource : DelegatingRandom() {

    @JvmField
    val implStorage: RandomThreadLocal = RandomThreadLocal()

    override fun getDelegate(): java.util.Random = implStorage.get()

    public class RandomThreadLocal : ThreadLocal<java.util.Random> () {

        public override fun initialValue(): java.util.Random = java.util.Random()
    }
}
