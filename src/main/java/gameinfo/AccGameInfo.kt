package gameinfo

import com.zenvirel.accelerator.mian.entity.GameListItem

/**
 * One accelerated game: the game's row and the time its acceleration started (milliseconds).
 */
class AccGameInfo(val startTime: Long, val gameItem: GameListItem?) {

    /** Milliseconds since the acceleration started. */
    fun elapsedTime(): Long {
        return System.currentTimeMillis() - startTime
    }
}
