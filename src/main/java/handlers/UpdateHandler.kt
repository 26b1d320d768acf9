package handlers

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.support.v4.view.ViewCompat
import com.zenvirel.accelerator.mian.header.GameAccHeaderView
import java.lang.ref.WeakReference

/**
 * The game booster header's refresh loop: on each update message (109501002) the header reads
 * memory and temperature again while it is active and refreshing, then asks for the next update.
 * The loop ends once the header is gone from its window.
 */
class UpdateHandler(view: GameAccHeaderView, looper: Looper) : Handler(looper) {
    private val viewRef = WeakReference(view)

    override fun handleMessage(msg: Message) {
        val view = viewRef.get() ?: return
        if (msg.what != UPDATE_CHART || !ViewCompat.isAttachedToWindow(view)) {
            return
        }
        if (view.active && view.refreshing) {
            view.updateMemory(false)
        }
        view.requestUpdate()
    }

    companion object {
        const val UPDATE_CHART = 109501002
    }
}
