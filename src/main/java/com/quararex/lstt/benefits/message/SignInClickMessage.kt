package com.quararex.lstt.benefits.message

import messaging.BaseMessage

/**
 * 签到点击
 */
class SignInClickMessage : BaseMessage()
