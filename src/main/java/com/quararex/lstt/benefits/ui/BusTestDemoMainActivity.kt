/*
 * Exercises MessageBus on several threads. One listener is subscribed first. Then 1 to 4 are
 * published from the main thread and codes 10 to 12 are sent. A coroutine publishes 7 to 9 on an
 * IO thread, waits 10 seconds, and adds a second listener with this same owner. It waits 5 more
 * seconds and publishes 5 from IO. Each step logs values and thread names under the tag "fxa".
 */
package com.quararex.lstt.benefits.ui

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import com.quararex.lstt.benefits.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import bus.MessageBus

class BusTestDemoMainActivity : AppCompatActivity() {
    private var delayedPublishJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Subscribing before the first publish lets this listener see 1 to 4 if the bus delivers
        // them as they are published.
        MessageBus.subscribe("test_fxa", this, {
            Log.e("fxa", "test_fxa->$it")
        })

        MessageBus.publish("test_fxa", 1)
        MessageBus.publish("test_fxa", 2)
        MessageBus.publish("test_fxa", 3)
        MessageBus.publish("test_fxa", 4)

        // This is a new scope whose job is cancelled when this activity is destroyed; until then its
        // delays and publishes run on their own schedule.
        delayedPublishJob = CoroutineScope(Dispatchers.Main).launch {
            // Publishing from an IO thread shows how the bus handles off-main-thread senders; the
            // log prints which worker ran it.
            val job = async (Dispatchers.IO){
                MessageBus.publish("test_fxa", 7)
                MessageBus.publish("test_fxa", 8)
                MessageBus.publish("test_fxa", 9)
                Log.e("fxa", "current thread->${Thread.currentThread().name}")
            }
            // Awaiting makes the 10-second delay start only after 7 to 9 have been published.
            job.await()
            delay(10000)
            MessageBus.subscribe("test_fxa", this@BusTestDemoMainActivity, {
                Log.e("fxa", "test_fxa_delay->$it")
            })
            delay(5000)
            // This child coroutine belongs to the same job, so cancelling delayedPublishJob also
            // cancels it.
            launch (Dispatchers.IO){
                Log.e("fxa", "current thread->${Thread.currentThread().name}")
                MessageBus.publish("test_fxa", 5)
            }

        }

        // Dispatchers.Main schedules the coroutine rather than running it now, so codes 10 to 12
        // are sent before 7 to 9 are published.
        MessageBus.sendCode(code = 10)
        MessageBus.sendCode(code = 11)
        MessageBus.sendCode(code = 12)

    }

    override fun onDestroy() {
        // Cancelling stops any pending delay, so the late subscription and the publish of 5 never
        // happen after the activity is gone.
        delayedPublishJob?.cancel()
        delayedPublishJob = null
        super.onDestroy()
    }
}
