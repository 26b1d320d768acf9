/*
 * Handles the result of a Weixin login by reacting to messages with code 128803 that carry a
 * SendAuth.Resp. When the result is a success, it passes the auth code to WXEntryActivity's auth
 * listener. It does this either directly as a small JSON object or after binding the code through
 * UserInfoRequest.requestBindWx. The handler is built lazily and is only registered when
 * addListener runs, so that call must come before any auth response is posted.
 */
package com.quararex.lstt.benefits.util

import android.os.Message
import com.quararex.lstt.benefits.request.UserInfoRequest
import com.quararex.wifilocating.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.json.JSONObject
import r5.Logger
import v5.CodedMessageHandler
import vh.AppContextHolder

object WeixinAuthHelper {
    private val mMessageHandler: CodedMessageHandler by lazy {
        object : CodedMessageHandler(intArrayOf(128803)) {
            override fun handleMessage(msg: Message) {
                Logger.info("fxa handleMessage")
                // The handler is built with 128803, but this check still drops any other message
                // code it receives.
                if (msg.what != 128803) return
                Logger.info("fxa weixing 收到第三方登录消息")

                try {
                    val resp = msg.obj as SendAuth.Resp
                    var code: String? = null
                    // Only errCode 0 continues; -4 and every other code return early, so the auth
                    // listener gets no callback when auth fails.
                    when (resp.errCode) {
                        0 -> {
                            code = resp.code
                            Logger.info("weixing收到微信鉴权反馈 code = $code")
                            Logger.info("fxa code=$code")
                        }
                        -4 -> {
                            Logger.info("fxa error ERR_AUTH_DENIED")
                            return
                        }
                        else -> {
                            Logger.info("fxa error ERR_OK")
                            return
                        }
                    }

                    // In get-code-only mode binding is skipped and the listener receives
                    // {"wx_code": code, "result": "success"}.
                    if (WXEntryActivity.isOnlyGetCode()) { //仅仅获取微信code，而不绑定微信
                        WXEntryActivity.getAuthListener()
                            ?.onResp(wxResponseWithoutBind(code))
                        return
                    }


                    UserInfoRequest.requestBindWx(code) { data ->
                        WXEntryActivity.getAuthListener()?.onResp(data.data)
                    }

                } catch (e: Exception) {
                    // Errors such as msg.obj not being a SendAuth.Resp are only logged, and the
                    // listener is not notified.
                    Logger.error(e.toString())
                }
            }
        }
    }

    /**
     * Returns null only if building the JSON throws.
     */
    private fun wxResponseWithoutBind(wxCode: String?): JSONObject? {
        var data: JSONObject? = null
        try {
            data = JSONObject()
            data.put("wx_code", wxCode)
            data.put("result", "success")
        } catch (e: Exception) {
        }
        return data
    }


    fun addListener() {
        AppContextHolder.registerHandler(mMessageHandler)
    }
}
