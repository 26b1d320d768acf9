package app.accelerator

/**
 * The game booster's figures derived from a ping.
 */
object GPUtils {

    /**
     * How much the acceleration lowers the delay (%), for a measured delay in milliseconds; the
     * rule of ResourceMonitor.randomDelay.
     */
    @JvmStatic
    fun getNetDelayDown(delay: Int): Int {
        return ResourceMonitor.randomDelay(delay)
    }
}
