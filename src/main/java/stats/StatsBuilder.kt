package stats

import com.zenvirel.accelerator.mian.entity.GameListItem

/** Reports the start of a game's acceleration; later events of StatsReporter are about it. */
class StatsBuilder {

    fun report(item: GameListItem) {
        StatsReporter.update(item)
        StatsReporter.report("gb_booster_start")
    }
}
