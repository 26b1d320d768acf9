package com.quararex.lstt.benefits.message

import messaging.BaseMessage

/**
 * 新人红包开启
 */
class NewUserRedPacketOpenMsg : BaseMessage()
