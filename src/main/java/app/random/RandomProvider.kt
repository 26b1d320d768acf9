package app.random

import kotlin.random.Random

object RandomProvider {
    /**
     * A repeatable random source: the same seed gives the same sequence.
     */
    fun create(seed: Long): Random = Random(seed)
}
