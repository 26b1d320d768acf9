/*
 * Inflates a header layout with a memory ring, a temperature label and a duration label, and fills
 * them from an optional AppListFetcher. Every constructor inflates the same layout and posts one
 * first pass. That pass offsets the back view by 8dp, draws memory with the slow initial animation
 * and schedules a delayed message on a main-looper UpdateHandler that holds this view. lastMem
 * keeps the last ring value, so each later updateMemory call animates on from where the previous
 * one stopped.
 */
package com.zenvirel.accelerator.mian.header

import android.content.Context
import android.os.Looper
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.view.LayoutInflater
import com.elbebex.widget.CircleProgressView
import com.zenvirel.accelerator.R
import handlers.UpdateHandler
import logging.Logger
import app.accelerator.ResourceMonitor
import app.accelerator2.AppListFetcher
import util.TopInsetSetter
import util.DensityUtils

class GameAccHeaderView : ConstraintLayout {
    internal var refreshing = true
    private var lastMem: Int = 0
    internal var active = true
    private val handler = UpdateHandler(this, Looper.getMainLooper())
    private var fetcher: AppListFetcher? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(this.context).inflate(R.layout.acc_view_list_header, this)
        post {
            TopInsetSetter
                .setTopInset(findViewById(R.id.gameAccHeaderBack), DensityUtils.dpToPx(this.context, 8))
            updateMemory(true)
            requestUpdate()
        }
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(this.context).inflate(R.layout.acc_view_list_header, this)
        post {
            TopInsetSetter
                .setTopInset(findViewById(R.id.gameAccHeaderBack), DensityUtils.dpToPx(this.context, 8))
            updateMemory(true)
            requestUpdate()
        }
    }
    constructor(context: Context?, gameListRepository: AppListFetcher) : super(context) {
        LayoutInflater.from(this.context).inflate(R.layout.acc_view_list_header, this)
        post {
            TopInsetSetter
                .setTopInset(findViewById(R.id.gameAccHeaderBack), DensityUtils.dpToPx(this.context, 8))
            updateMemory(true)
            requestUpdate()
        }
        // Assigned after post, yet before the posted block runs, because post never executes its
        // block synchronously; updateMemory therefore already sees the fetcher.
        this.fetcher = gameListRepository
    }

    /**
     * A non-empty internalTime is shown as is, while null or empty falls back to the
     * ResourceMonitor estimate formatted into the duration string.
     */
    fun updateDuration(internalTime: String?, init: Boolean) {
        if (internalTime?.isNotEmpty() == true) {
            findViewById<AppCompatTextView>(R.id.durationView)?.text = internalTime
            return
        }
        val remainingTime = ResourceMonitor.estimateRemainingTime(init)
        findViewById<AppCompatTextView>(R.id.durationView)?.text =
            context.getString(R.string.acc_game_duration, remainingTime)
    }

    internal fun requestUpdate() {
        Logger.log("109501 requestUpdateTemAndMem start")
        // This only schedules a message two seconds out; whatever runs on UPDATE_CHART is up to
        // UpdateHandler.
        handler.sendEmptyMessageDelayed(UPDATE_CHART, 2000)
    }


    internal fun updateMemory(init: Boolean) {
        // Without a fetcher, as with the two XML constructors, mem is 0 and the ring therefore
        // shows 100.
        val mem = fetcher?.getMemoryUsagePercent(context) ?: 0
        val total = 100

        try {
            findViewById<CircleProgressView>(R.id.memProgressView)?.run {
                // The ring shows the free share: with mem 30 it animates from lastMem to 70, over
                // 500 ms on the first pass or 100 ms afterwards.
                animateProgress(lastMem, total - mem, if (init) 500 else 100)
                // Stored only if animateProgress did not throw, so after a failed call the next
                // animation still starts from the older value.
                lastMem = total - mem
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Logger.log("109501 requestUpdateTemAndMem lastMem : $lastMem")
        findViewById<AppCompatTextView>(R.id.temView)?.run {
            text = context.getString(R.string.acc_cpu_tem, fetcher?.getScore())
        }
    }

    fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
    }

    fun setActive(active: Boolean) {
        this.active = active
    }

    companion object {
        private const val UPDATE_CHART = 109501002
    }
}
