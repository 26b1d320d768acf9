package bus

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler
import android.os.Looper
import messaging.CodedMessageHandler
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The benefit pages' tag bus. An observer listens on a tag (a channel name such as "benefit") for
 * a lifecycle owner, under a key; a message posted on the tag reaches each of its observers on the
 * main thread, and an observer whose owner is destroyed is dropped. A new observer under a key that
 * the tag already holds replaces the old one. The other MessageBus names hand on to this one.
 */
object MessageBus {

    private class Observer(
        val tag: String,
        val owner: LifecycleOwner,
        val key: String?,
        val block: (Any?) -> Unit
    )

    private val observers = CopyOnWriteArrayList<Observer>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Listens on the tag for the owner until the owner is destroyed or the key is removed.
     */
    @JvmStatic
    fun register(tag: String, owner: LifecycleOwner, block: (Any?) -> Unit, key: String?) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        if (key != null) {
            unregister(tag, key)
        }
        val observer = Observer(tag, owner, key, block)
        observers.add(observer)
        owner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                observers.remove(observer)
                owner.lifecycle.removeObserver(this)
            }
        })
    }

    /**
     * Listens on each of the tags, under the same key.
     */
    @JvmStatic
    fun observe(tags: Array<String>, owner: LifecycleOwner, block: (Any?) -> Unit, key: String?) {
        for (tag in tags) {
            register(tag, owner, block, key)
        }
    }

    @JvmStatic
    fun subscribe(tag: String, owner: LifecycleOwner, block: (Any?) -> Unit) {
        register(tag, owner, block, null)
    }

    /**
     * Removes the tag's observer that was registered under the key.
     */
    @JvmStatic
    fun unregister(tag: String, key: String) {
        for (observer in observers) {
            if (observer.tag == tag && observer.key == key) {
                observers.remove(observer)
            }
        }
    }

    @JvmStatic
    fun record(tag: String, key: String) {
        unregister(tag, key)
    }

    @JvmStatic
    fun post(tag: String, message: Any?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(tag, message)
        } else {
            mainHandler.post { deliver(tag, message) }
        }
    }

    @JvmStatic
    fun postToTags(tags: Array<String>, message: Any?) {
        for (tag in tags) {
            post(tag, message)
        }
    }

    @JvmStatic
    fun publish(tag: String, message: Any?) {
        post(tag, message)
    }

    /**
     * Sends the code on the app's coded-message bus (messaging.CodedMessageHandler).
     */
    @JvmStatic
    fun sendCode(code: Int, data: Any? = null) {
        CodedMessageHandler.dispatch(code, data)
    }

    private fun deliver(tag: String, message: Any?) {
        for (observer in observers) {
            if (observer.owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                observers.remove(observer)
                continue
            }
            if (observer.tag == tag) {
                observer.block(message)
            }
        }
    }
}
