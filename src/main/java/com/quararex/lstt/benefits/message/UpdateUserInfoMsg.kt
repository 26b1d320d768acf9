/*
 * Message subclass carrying an update flag, which is false unless set.
 */
package com.quararex.lstt.benefits.message

import messaging.BaseMessage

class UpdateUserInfoMsg(val update: Boolean = false) : BaseMessage()
