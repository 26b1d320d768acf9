/*
 * Message subclass carrying a success flag, which is false unless set.
 */
package com.quararex.lstt.benefits.message

import messaging.BaseMessage

class MainPageLoadMessage(val success: Boolean = false) : BaseMessage()
