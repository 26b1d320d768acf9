package com.quararex.lstt.benefits.message

import messaging.BaseMessage

/**
 * 弹窗关闭时消息
 * @param toDoubleResult 是否由奖励翻倍引起
 */
class DialogCloseMessage(val toDoubleResult: Boolean = false) : BaseMessage()
