/*
 * Runs the system ping command against a host on an IO coroutine, takes the whole-number average
 * round-trip time from its summary line and reports it through a callback. The work runs in a
 * scope owned by the instance, and cancel() shuts that scope down. Success is reported only on
 * exit status 0, together with the average and GPUtils.getNetDelayDown of it; every other path
 * reports failure with zero.
 */
package app.accelerator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.Logger
import java.io.BufferedReader
import java.io.InputStreamReader

class PingManager {
    private val tag = "GameAccPingManager"
    /**
     * Shared by all startPing calls, so cancel() stops them all, and anything launched afterwards
     * is cancelled at once.
     */
    private val job: Job = SupervisorJob()
    private val scope: CoroutineScope = CoroutineScope(job)

    fun startPing(
        count: Int,
        timeout: Int,
        ip: String,
        pingSuccess: ((isSuccess: Boolean, delay: String, netDelayDown: Int) -> Unit)
    ) {
        // Fallback that is reported when no summary line gets parsed.
        var average = "30"
        var netDelayDown = 0
        var reader: BufferedReader? = null
        scope.launch {
            // The blocking exec, reads and waitFor run on the IO dispatcher, which is also where
            // the callback is invoked.
            withContext(Dispatchers.IO) {
                try {
                    Logger.log("GameAccBooster", "ping: start")
                    val process = Runtime.getRuntime().exec("ping -c $count -w $timeout $ip")
                    reader = BufferedReader(InputStreamReader(process.inputStream))
                    reader?.let {
                        var line: String? = ""
                        while (it.readLine().also { line = it } != null) {
                            line?.let {
                                // 从统计行中截取平均延迟的整数部分
                                if (it.contains("avg")) {
                                    // For a line like "rtt min/avg/max/mdev =
                                    // 12.345/23.456/34.567/1.234 ms", the first slash at or after
                                    // index 20 follows the minimum, and the next dot cuts out
                                    // "23".
                                    val slashIndex = it.indexOf("/", 20)
                                    val dotIndex = it.indexOf(".", slashIndex)
                                    average = it.substring(slashIndex + 1, dotIndex)
                                }
                            }
                        }
                        Logger.log("GameAccBooster", "ping: getNetDelayDown")
                        netDelayDown = GPUtils.getNetDelayDown(average.toInt())
                        val status = process.waitFor()
                        Logger.log("GameAccBooster", "ping: status :$status")
                        if (status == 0) {
                            pingSuccess.invoke(true, average, netDelayDown)
                        } else {
                            pingSuccess.invoke(false, average, 0)
                        }
                    } ?: kotlin.run {
                        Logger.log("GameAccBooster", "ping: reader == null")
                        pingSuccess.invoke(false, average, 0)
                    }
                } catch (e: Throwable) {
                    Logger.log("GameAccBooster", "ping: status :err")
                    pingSuccess.invoke(false, average, 0)
                    e.printStackTrace()
                } finally {
                    try {
                        reader?.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    fun cancel() {
        try {
            scope.cancel()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
