package com.quararex.lstt.benefits.request

/**
 * Claims a reward on the benefit server: id is the red packet, bubble or check; type "1" is the
 * reward itself and "2" its doubling; kind is R (red packet), B (bubble), C (check) or CIRCLE.
 */
object RedPacketsReportRequest {
    const val PID_REPORT = "03304002"

    @JvmStatic
    fun reportTask(id: String, type: String, kind: String, callback: (BenefitResponse<RedPacketReward>) -> Unit) {
        BenefitPost.post(PID_REPORT, mapOf("id" to id, "type" to type, "kind" to kind), { json ->
            json.optJSONObject("data")?.let { RedPacketReward(it.optInt("rewards")) }
        }, callback)
    }
}
