/*
 * Message subclass with no fields; its type alone is the signal.
 */
package com.quararex.lstt.benefits.message

import messaging.BaseMessage

class RefreshBubbleMsg : BaseMessage()
