/*
 * Adapts a java.util.Random to Kotlin's Random by asking getDelegate for the generator on each
 * call and forwarding to it.
 */
package app.random

import kotlin.random.Random

abstract class DelegatingRandom : Random() {

    abstract fun getDelegate(): java.util.Random

    /**
     * Keeps the top bitCount bits; the mask is zero only for bitCount 0, where ushr(32) acts as a
     * shift by 0, so that case returns 0.
     */
    override fun nextBits(bitCount: Int): Int =
        getDelegate().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextBoolean(): Boolean =
        getDelegate().nextBoolean()

    override fun nextBytes(array: ByteArray): ByteArray {
        getDelegate().nextBytes(array)
        return array
    }

    override fun nextDouble(): Double =
        getDelegate().nextDouble()

    override fun nextFloat(): Float =
        getDelegate().nextFloat()

    override fun nextInt(): Int =
        getDelegate().nextInt()

    override fun nextInt(until: Int): Int =
        getDelegate().nextInt(until)

    override fun nextLong(): Long =
        getDelegate().nextLong()
}
