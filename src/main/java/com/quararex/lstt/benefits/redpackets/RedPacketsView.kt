package com.quararex.lstt.benefits.redpackets

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.quararex.lstt.benefits.BenefitFunType
import com.quararex.lstt.benefits.R
import com.quararex.lstt.benefits.ad.RewardAdHelper
import com.quararex.lstt.benefits.ad.RewardAdListener
import com.quararex.lstt.benefits.dialog.RewardResultDialogActivity
import com.quararex.lstt.benefits.request.RedPacketsReportRequest
import com.quararex.lstt.benefits.request.RedPacketsRequest
import timeformat.toTimeMinSec

/**
 * Today's red packets on the benefit page. A packet whose cool-down is over opens after a reward
 * video that earned its reward; the benefit server then grants its coins and the reward page shows
 * them. Hidden until the server lists packets.
 */
class RedPacketsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val remainView: TextView
    private val listView: LinearLayout
    private var rewarded = false

    init {
        orientation = VERTICAL
        visibility = View.GONE
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        setBackgroundResource(R.drawable.benefit_card_bg)
        addView(TextView(context).apply {
            setText(R.string.benefit_red_packets_title)
            setTextColor(resources.getColor(R.color.benefit_text))
            textSize = 16f
        })
        remainView = TextView(context).apply {
            id = R.id.red_packets_remain
            setTextColor(resources.getColor(R.color.benefit_text_secondary))
            textSize = 12f
        }
        addView(remainView)
        listView = LinearLayout(context).apply {
            id = R.id.red_packets_list
            orientation = HORIZONTAL
        }
        addView(listView)
    }

    fun onSelected() {
        load()
    }

    fun load() {
        RedPacketsRequest.requestRedPackets {
            val info = it.data
            if (!it.success() || info == null || info.packetDetails.isEmpty()) {
                visibility = View.GONE
                return@requestRedPackets
            }
            visibility = View.VISIBLE
            bind(info)
        }
    }

    private fun bind(info: RedPacketsInfo) {
        remainView.text = context.getString(R.string.benefit_red_packets_remain, info.dayRemain)
        listView.removeAllViews()
        val margin = (6 * resources.displayMetrics.density).toInt()
        for (packet in info.packetDetails) {
            val ready = packet.rmCoolTime <= 0 && info.dayRemain > 0
            listView.addView(TextView(context).apply {
                gravity = Gravity.CENTER
                setTextColor(resources.getColor(R.color.white))
                setBackgroundResource(R.drawable.benefit_btn_accent)
                setPadding(margin * 2, margin, margin * 2, margin)
                text = if (ready) context.getString(R.string.benefit_red_packets_open)
                else context.getString(R.string.benefit_red_packets_cooling, packet.rmCoolTime.toTimeMinSec())
                isEnabled = ready
                setOnClickListener { open(packet) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { setMargins(margin, margin, margin, margin) })
        }
    }

    private fun open(packet: RedPacketsListModel) {
        val activity = context as? Activity ?: return
        rewarded = false
        RewardAdHelper.loadRewardAd(activity, "reward_benefits_red_packet", object : RewardAdListener<Any?> {
            override fun onAdCreativeClick(view: View?, ad: Any?) {}
            override fun onAdClick(view: View?, ad: Any?) {}
            override fun onAdShow(ad: Any?) {}
            override fun onVideoComplete() {}
            override fun onError(code: Int, message: String?) {}

            override fun onReward(result: Boolean) {
                rewarded = result
            }

            override fun onClose() {
                if (rewarded) {
                    report(activity, packet.id)
                }
            }
        })
    }

    private fun report(activity: Activity, id: Int) {
        RedPacketsReportRequest.reportTask(id.toString(), "1", "R") {
            if (it.success()) {
                RewardResultDialogActivity.show(activity, BenefitFunType.RED_PACKETS, it.data?.rewards, id)
            }
            load()
        }
    }
}
