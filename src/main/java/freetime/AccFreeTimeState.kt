package freetime

/** The state of the booster's acceleration time, as AccGameManager reaches it. */
object AccFreeTimeState {
    @JvmStatic
    val FreeTimeManager: freetime.FreeTimeManager
        get() = freetime.FreeTimeManager
}
