package status

/** One accelerated game; the same type as gameinfo.AccGameInfo. */
typealias AccGameInfo = gameinfo.AccGameInfo
