/*
 * Tracks which games are accelerated, keyed by package name, and runs the start flow.
 * startAccelerate rejects empty or duplicate names, reports stats and marks the package as
 * starting. It then runs a 0–99 animation whose updates go to the callback. At the end it either
 * fails on missing network or records an AccGameInfo, reports 100 and success, and sends a handler
 * message. stopAccelerate and stopAll remove entries and send a stop message. accGameMap serves as
 * both the cache and the lock that guards it and startingSet.
 */
package app.accelerator

import android.animation.ValueAnimator
import android.os.Message
import android.text.TextUtils
import com.zenvirel.accelerator.R
import com.zenvirel.accelerator.mian.config.GameListConfig
import com.zenvirel.accelerator.mian.entity.GameListItem
import stats.StatsBuilder
import stats.StatsReporter
import gameinfo.AccGameInfo
import freetime.AccFreeTimeState
import network.NetworkChecker
import base.AppContext
import core.AppContextHolder

object AccGameManager {
    //游戏加速相关信息缓存
    private val accGameMap = hashMapOf<String, AccGameInfo?>()
    //进度动画进行中的游戏包名
    private val startingSet = hashSetOf<String?>()
    //是否正在加速提示信息
    private var hasAccMessage = ""
    //游戏应用状态异常提示信息
    private var statusErrorMessage = ""
    //没有网络提示信息
    private var netErrorMessage = ""

    /**
     * The three messages are read once, on first use of this object, and only when the context
     * holder returns a non-null context.
     */
    init {
        val applicationContext = AppContextHolder.getContext()
        applicationContext?.let {
            hasAccMessage =
                applicationContext.getString(R.string.acc_game_app_has_acc)
            statusErrorMessage =
                applicationContext.getString(R.string.acc_game_app_status_error)
            netErrorMessage =
                applicationContext.getString(R.string.acc_game_app_net_error)
        }
    }

    /**
     *
     * @param duration 动画时长
     */
    private fun animateProgress(duration: Long, progressChange: (progress: Int) -> Unit) {
        // Stops at 99 on purpose: 100 is reported by startAccelerate only after the network check
        // and the map update succeed.
        val valueAnimator: ValueAnimator = ValueAnimator.ofInt(0, 99).apply {
            this.duration = duration
            addUpdateListener {
                dispatchProgress(progressChange, it)
            }
        }
        valueAnimator.start()
    }

    /**
     * 进度改变
     *
     * @param valueAnimator
     */
    private fun dispatchProgress(
        progressChange: (progress: Int) -> Unit,
        valueAnimator: ValueAnimator
    ) {
        // The cast holds because the animator was built with ofInt.
        val progress = valueAnimator.animatedValue as Int
        progressChange.invoke(progress)
    }

    /**
     * 判断该游戏应用是否正在加速
     */
    fun isGameAccelerated(packageName: String?): Boolean {
        // Null or empty names always count as not accelerated.
        if (TextUtils.isEmpty(packageName)) {
            return false
        }
        return accGameMap.containsKey(packageName)
    }

    /**
     * 已加速时间 单位毫秒，已加速返回加速时间 未加速返回-1
     */
    fun getAccelerateTime(packageName: String): Long {
        var time: Long
        synchronized(accGameMap) {
            try {
                // Known packages return their elapsedTime(); unknown packages, and any exception
                // thrown while reading, give -1.
                time = accGameMap[packageName]?.elapsedTime() ?: -1;
            }catch (e: Exception){
                e.printStackTrace()
                return -1
            }
        }
        return time
    }

    /**
     * 发送进程通信信息
     *
     * @param action
     * @param data
     */
    private fun sendHandlerMessage(action: Int, data: String) {
        // Takes a pooled Message, with the action code in what and the package name in obj.
        val msg = Message.obtain()
        msg.what = action
        msg.obj = data
        AppContextHolder.dispatchMessage(msg)
    }

    /**
     * 启动加速模式
     *
     * @param gameAppInfo
     * @param callback
     */
    fun startAccelerate(gameAppInfo: GameListItem, callback: AccCallback?) {
        // The lock covers only the checks and the scheduling; the animation callback runs later,
        // outside this block, so it takes the lock again around startingSet.
        synchronized(accGameMap) { //加锁防并发
            // onStart fires even for requests rejected just below, so a caller can see onStart
            // followed directly by onError.
            callback?.onStart()
            val packageName = gameAppInfo.packageName
            if (TextUtils.isEmpty(packageName)) {
                // Error codes used here: 402 for an empty package name, 401 when already
                // accelerated or starting, 403 when there is no network at the end.
                callback?.onError(402, statusErrorMessage)
                return
            }
            if (accGameMap.containsKey(packageName) || startingSet.contains(packageName)) {
                callback?.onError(401, hasAccMessage)
                return
            }

            //加速开始上报
            StatsBuilder().report(gameAppInfo)
            // Added before the animation starts so a concurrent request for the same package hits
            // the 401 check.
            startingSet.add(packageName)

            // For example, with an animDuration of 3000 ms, intermediate values go to onProgress
            // and the frame reaching 99 takes the completion branch; frames may skip integers.
            animateProgress (GameListConfig.instance.animDuration) { progress ->
                if(progress >= 99) {
                    // Network is checked only once the animation finishes, not when the request
                    // arrives.
                    val networkAvailable = NetworkChecker.isAvailable(AppContext.getContext())
                    if (!networkAvailable) {
                        //没有网络
                        callback?.onError(403, netErrorMessage)
                        // Clearing the starting mark lets the user try again.
                        synchronized(accGameMap) { startingSet.remove(packageName) }
                        return@animateProgress
                    }

                    // The start time is stamped after the animation, so the elapsed time excludes
                    // it.
                    val gameAccInfo = AccGameInfo(System.currentTimeMillis(), gameAppInfo)
                    // The map entry is written before startingSet is cleared, so at every moment
                    // at least one of them holds the package and duplicates stay blocked.
                    accGameMap[packageName!!] = gameAccInfo
                    synchronized(accGameMap) { startingSet.remove(packageName) }
                    //加速中
                    callback?.onProgress(100)
                    callback?.onSuccess(gameAccInfo)
                    // Notifies listeners with this action code and the package name; the stop
                    // paths use 109501004.
                    sendHandlerMessage(109501003, packageName)
                }else{
                    //加速中
                    callback?.onProgress(progress)
                }
            }
        }
    }

    /**
     * 止加速模式
     *
     * @param packageName
     */
    fun stopAccelerate(packageName: String?): Boolean {
        //清除空闲状态管理器的状态
        AccFreeTimeState.FreeTimeManager.reset()
        synchronized(accGameMap) { //加锁防并发
            // Any non-empty name returns true and sends the stop message and stats, even if it was
            // not in the map.
            if (!TextUtils.isEmpty(packageName)) {
                if (accGameMap.containsKey(packageName)) {
                    accGameMap.remove(packageName)
                }
                StatsReporter.report(20221615)
                StatsReporter.update(null)
                sendHandlerMessage(109501004, packageName!!)
                return true
            }
        }
        return false
    }

    /**
     * 停止加速
     *
     * @return
     */
    fun stopAll(): Boolean {
        synchronized(accGameMap) {
            // One stop message per accelerated package goes out before the map is cleared; the
            // result is true even when nothing was running.
            for (key in accGameMap.keys) {
                sendHandlerMessage(109501004, key)
            }
            accGameMap.clear()
            StatsReporter.report(20221615)
            StatsReporter.update(null)
        }
        return true
    }

    /**
     * 加速应用包名
     */
    val firstPackage: String?
        get() {
            // HashMap keys have no insertion order, so "first" is arbitrary when several games
            // run; an empty string, not null, means none.
            synchronized(accGameMap) {
                if (accGameMap.isNotEmpty()) {
                    return accGameMap.keys.first()
                } else {
                    return ""
                }
            }
        }
}
