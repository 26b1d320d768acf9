package status

/**
 * A message on the benefit pages' tag bus that tells whether an operation (such as a withdrawal)
 * succeeded.
 */
class StatusMessage(val isSuccess: Boolean) : messaging.BaseMessage()
