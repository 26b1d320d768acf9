package com.quararex.lstt.benefits.request.base

/**
 * A signed POST to the benefit server, answered with the reply's code, message and data.
 */
interface IBenefitRequest {
    fun <T : BenefitResp> postRequest(pid: String, clazz: Class<T>, params: HashMap<String, String>? = null): BenefitRespBase<T>

    fun postSimpleRequest(pid: String, params: HashMap<String, String>? = null): BenefitRespBase<BenefitSimpleResp>
}
