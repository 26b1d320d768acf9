package com.quararex.lstt.benefits.message

import messaging.BaseMessage

/**
 * 刷新banner广告消息
 */
class RefreshBannerAdMessage : BaseMessage()
