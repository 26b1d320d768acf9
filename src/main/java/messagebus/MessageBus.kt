package messagebus

import android.arch.lifecycle.LifecycleOwner

/**
 * The benefit pages' tag bus under the name messagebus.MessageBus; held by bus.MessageBus.
 */
object MessageBus {

    @JvmStatic
    fun register(tag: String, owner: LifecycleOwner, block: (Any?) -> Unit, key: String?) {
        bus.MessageBus.register(tag, owner, block, key)
    }

    @JvmStatic
    fun unregister(tag: String, key: String) {
        bus.MessageBus.unregister(tag, key)
    }

    @JvmStatic
    fun post(tag: String, message: Any?) {
        bus.MessageBus.post(tag, message)
    }

    @JvmStatic
    fun postToTags(tags: Array<String>, message: Any?) {
        bus.MessageBus.postToTags(tags, message)
    }
}
