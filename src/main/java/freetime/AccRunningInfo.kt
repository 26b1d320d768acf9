package freetime

/**
 * One tick of an accelerated game: how long it has been accelerated (seconds), and whether the
 * acceleration time ran out (interrupted).
 */
class AccRunningInfo(val runningTime: Long, val isInterrupted: Boolean)
