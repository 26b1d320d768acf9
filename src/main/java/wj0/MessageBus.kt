package wj0

/**
 * The benefit pages' tag bus under the name wj0.MessageBus; held by bus.MessageBus.
 */
object MessageBus {

    @JvmStatic
    fun post(tag: String, message: Any?) {
        bus.MessageBus.post(tag, message)
    }
}
