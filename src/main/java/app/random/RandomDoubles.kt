package app.random

// Builds a double in [0, 1) from 53 random bits split into 26 high and 27 low bits.
fun combineBitsToDouble(hi26: Int, low27: Int): Double {
    // Example: hi26 = 1, low27 = 0 gives 2^27 / 2^53, i.e. 2^-26.
    return ((hi26.toLong() shl 27) + low27).toDouble() / (1L shl 53).toDouble()
}
