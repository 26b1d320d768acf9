package freetime

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.os.Handler
import android.os.Looper
import app.accelerator.AccGameManager
import app.utils.FreeTimeTracker
import bean.TaskRecordItem
import com.zenvirel.accelerator.mian.times.config.AccFreeTimeConfig

/**
 * The booster's acceleration time. Each day starts with no time; the user earns it by watching
 * the day's reward videos in order (config "game_acc_free_time" video_time, hours per video, one
 * claim per video a day), plus a one-time gift of free_time minutes the first time the gift popup
 * shows. The time left today is FreeTimeTracker's today time (seconds); an accelerated game uses
 * it up second by second. When it runs out the game's running info says so (interrupted), while a
 * video is still to be watched today; once none is left, interruptLiveData turns true.
 */
object FreeTimeManager {
    private const val HOUR_SECONDS = 60 * 60L

    /** Seconds a reward video gives, in watching order. */
    private val videoLimits = ArrayList<Long>()

    /** Seconds the one-time gift gives. */
    private var freeTimeSeconds = 0L

    private val handler = Handler(Looper.getMainLooper())
    private var runningPackage: String? = null
    private val tick = object : Runnable {
        override fun run() {
            onTick()
        }
    }

    private val interrupt = MutableLiveData<Boolean>()
    private val runningTime = MutableLiveData<AccRunningInfo>()

    @JvmStatic
    val interruptLiveData: LiveData<Boolean>
        get() = interrupt

    @JvmStatic
    val runningTimeLiveData: LiveData<AccRunningInfo>
        get() = runningTime

    /**
     * The values of the config: the hours of each reward video ("1,3,24"; a piece that is no
     * number is left out) and the gift in minutes.
     */
    @JvmStatic
    fun setFreeTimeConfig(videoHours: List<String>, freeTimeMinutes: Int) {
        videoLimits.clear()
        for (hours in videoHours) {
            val value = hours.trim().toLongOrNull() ?: continue
            if (value > 0) {
                videoLimits.add(value * HOUR_SECONDS)
            }
        }
        freeTimeSeconds = freeTimeMinutes * 60L
    }

    /** The config pushes its values here when it is loaded (its defaults when there is none). */
    private fun ensureConfig() {
        AccFreeTimeConfig.getInstance()
    }

    /** Seconds each reward video gives, in watching order. */
    @JvmStatic
    fun getVideoLimits(): List<Long> {
        ensureConfig()
        return ArrayList(videoLimits)
    }

    /** Seconds of the one-time gift. */
    @JvmStatic
    fun getFreeTimeSeconds(): Long {
        ensureConfig()
        return freeTimeSeconds
    }

    /** The gift popup was shown: its free minutes are added to today's time, once. */
    @JvmStatic
    fun setPopupShown(shown: Boolean) {
        if (shown) {
            FreeTimeTracker.addAccumulatedTime(getFreeTimeSeconds())
        }
    }

    /** Seconds of acceleration time left today. */
    @JvmStatic
    fun getRemainingTime(): Long {
        return Math.max(0L, FreeTimeTracker.getAccTime())
    }

    /** All the acceleration time there is today (seconds). */
    @JvmStatic
    fun getAccTotal(): Long {
        return getRemainingTime()
    }

    @JvmStatic
    fun hasRemaining(): Boolean {
        return getRemainingTime() > 0
    }

    @JvmStatic
    fun isFreeTimeAvailable(): Boolean {
        return hasRemaining()
    }

    /** Whether a reward video is still to be watched today. */
    @JvmStatic
    fun canClaim(): Boolean {
        return FreeTimeTracker.getTodayAccCount() < getVideoLimits().size
    }

    @JvmStatic
    fun isFreeTimeActive(): Boolean {
        return canClaim()
    }

    /** Time is up, and a reward video can give more. */
    @JvmStatic
    fun isTimeUp(): Boolean {
        return !hasRemaining() && canClaim()
    }

    /** Hours the next reward video of today gives (0 when none is left). */
    @JvmStatic
    fun getFreeTimeLeft(): Long {
        val limits = getVideoLimits()
        val index = FreeTimeTracker.getTodayAccCount()
        return if (index < limits.size) limits[index] / HOUR_SECONDS else 0L
    }

    @JvmStatic
    fun getRemainingFreeTime(): Long {
        return getFreeTimeLeft()
    }

    /**
     * A reward video was watched to the end: the next video of today gives its time, which is
     * added to today's time and recorded. Returns the seconds given (0 when all of today's videos
     * were claimed).
     */
    @JvmStatic
    fun grantReward(): Long {
        val limits = getVideoLimits()
        val index = FreeTimeTracker.getTodayAccCount()
        if (index >= limits.size) {
            return 0L
        }
        val seconds = limits[index]
        FreeTimeTracker.addAccumulatedTime(seconds)
        FreeTimeTracker.incrementTodayAccCount()
        FreeTimeTracker.appendFreeTimeRecord(seconds)
        return seconds
    }

    /** The claims of free time, in the order they were made. */
    @JvmStatic
    fun getTaskRecords(): List<TaskRecordItem> {
        val records = ArrayList<TaskRecordItem>()
        for (entry in FreeTimeTracker.getFreeTimeRecord().split(",")) {
            val parts = entry.split("-")
            if (parts.size != 2) {
                continue
            }
            val time = parts[0].toLongOrNull() ?: continue
            val seconds = parts[1].toLongOrNull() ?: continue
            records.add(TaskRecordItem(time, seconds / HOUR_SECONDS))
        }
        return records
    }

    /**
     * The game's boosted screen shows: its time starts running (again), from a clean state.
     */
    @JvmStatic
    fun handleBoostedGame(packageName: String?) {
        if (packageName.isNullOrEmpty()) {
            return
        }
        handler.removeCallbacks(tick)
        runningPackage = packageName
        interrupt.value = false
        runningTime.value = null
        handler.post(tick)
    }

    private fun onTick() {
        val packageName = runningPackage ?: return
        if (!AccGameManager.isGameAccelerated(packageName)) {
            runningPackage = null
            return
        }
        val elapsed = AccGameManager.getAccelerateTime(packageName) / 1000
        val remaining = getRemainingTime()
        if (remaining > 0) {
            FreeTimeTracker.setTodayAccTime(remaining - 1)
            runningTime.value = AccRunningInfo(elapsed, false)
            handler.postDelayed(tick, 1000L)
        } else if (canClaim()) {
            runningTime.value = AccRunningInfo(elapsed, true)
        } else {
            interrupt.value = true
        }
    }

    /** The time-up tips were closed: the game's time stays stopped until more is earned. */
    @JvmStatic
    fun onCloseTips() {
        handler.removeCallbacks(tick)
    }

    /** Acceleration stopped: no game's time runs any more. */
    @JvmStatic
    fun reset() {
        handler.removeCallbacks(tick)
        runningPackage = null
    }
}
