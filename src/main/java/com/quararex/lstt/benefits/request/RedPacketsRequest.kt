package com.quararex.lstt.benefits.request

import com.quararex.lstt.benefits.redpackets.RedPacketsInfo
import com.quararex.lstt.benefits.redpackets.RedPacketsListModel

/**
 * Today's red packets on the benefit server: how many are left and each one's cool-down.
 */
object RedPacketsRequest {
    const val PID_RED_PACKETS = "03304001"

    fun requestRedPackets(callback: (BenefitResponse<RedPacketsInfo>) -> Unit) {
        BenefitPost.post(PID_RED_PACKETS, null, { json ->
            json.optJSONObject("data")?.let { data ->
                val packets = ArrayList<RedPacketsListModel>()
                val array = data.optJSONArray("packetDetails")
                if (array != null) {
                    for (i in 0 until array.length()) {
                        val item = array.optJSONObject(i) ?: continue
                        packets.add(RedPacketsListModel(item.optInt("id"), item.optLong("rmCoolTime"), item.optInt("coins")))
                    }
                }
                RedPacketsInfo(data.optInt("dayRemain"), packets)
            }
        }, callback)
    }
}
