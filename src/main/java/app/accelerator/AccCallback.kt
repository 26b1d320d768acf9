/*
 * Receives one acceleration attempt's events: onStart, progress updates, then onError or
 * onSuccess.
 */
package app.accelerator

import gameinfo.AccGameInfo

interface AccCallback {
    public fun onStart()

    public fun onProgress(progress: Int)

    public fun onError(code: Int, msg: String)

    public fun onSuccess(gameAccInfo: AccGameInfo)
}
