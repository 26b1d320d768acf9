/*
 * Fetches a list of video reward tasks from a server, marks the first unclaimed one as current,
 * and claims that task's reward on request. loadData and makeOnceTask launch on a main-thread
 * scope, and the suspend helpers switch to the IO dispatcher, build signed parameters from the
 * server holder, post them and parse the reply. Parsed results reach observers through
 * videoTaskListData via postValue, while lastTask, set during parsing, is the task that
 * makeOnceTask claims, so a load must succeed before a claim can be sent. A successful claim shows
 * a toast and then reloads the list.
 */
package com.quararex.lstt.benefits.video_gold.vm

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.text.TextUtils
import android.widget.Toast
import com.quararex.lstt.benefits.IntegralHttpUtils
import com.quararex.lstt.benefits.R
import com.quararex.lstt.benefits.video_gold.bean.VideoTaskItemEntrty
import com.quararex.lstt.benefits.video_gold.bean.VideoTaskResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import r5.HttpUtils
import r5.Logger
import vh.AppContextHolder
import y5.ToastUtils

class VideoGlodViewModel () : ViewModel () {

    /**
     * Dispatches on the main thread and is cancelled in onCleared, so pending requests stop with
     * the ViewModel.
     */
    private val scope = MainScope ()

    private val _videoTaskListData = MutableLiveData<VideoTaskResponse>()
    val videoTaskListData: LiveData<VideoTaskResponse> = _videoTaskListData

    /**
     * Set only inside parseToVideoTaskResponseBean, to the first unclaimed task of a day that is
     * not finished; it is never cleared there, so it keeps the last task found.
     */
    var lastTask : VideoTaskItemEntrty? = null

    private suspend fun loadTaskData () {
        val coroutineExceptionHandler = CoroutineExceptionHandler {_,throwable ->
            Logger.debug("loadTaskData error"+throwable.message)
        }
        withContext(Dispatchers.IO+coroutineExceptionHandler) {
            // A dhid is created first when the holder has none, so that the dhid parameter below
            // is filled before signing.
            if (TextUtils.isEmpty(AppContextHolder.getServer().getDhid())) {
                AppContextHolder.getServer().initDhid(PID_VIDEO_TASK_LIST, false)
            }
            val url = IntegralHttpUtils.getUrl()
            val account = AppContextHolder.getServer()
            val params = AppContextHolder.getServer().getPublicParams()
            params["pid"] = PID_VIDEO_TASK_LIST
            params["dhid"] = AppContextHolder.getServer().getDhid()
            params["bizNo"] = "wz"
            params["type"] = "video_task"
            // The parameters are signed with the same pid before posting; a null or empty reply is
            // only logged and no value is posted.
            var result = HttpUtils.post(url, account.signParams(PID_VIDEO_TASK_LIST, params))
            if (!result.isNullOrEmpty()) {
                Logger.debug("JSON:"+result)
                try {
                    val jsonObj = JSONObject(result)
                    val retCode = jsonObj.optInt("retCd", -1)
                    // A missing retCd counts as -1, so only an explicit 0 posts a parsed result;
                    // any other code leaves the LiveData unchanged, while a JSON error posts null,
                    // so observers must handle null.
                    if (retCode==0) {
                        val videoTaskResponse = parseToVideoTaskResponseBean (jsonObj)
                        _videoTaskListData.postValue (videoTaskResponse)
                    }
                } catch (e:Exception) {
                    _videoTaskListData.postValue (null)
                }
            } else {
                Logger.debug("loadTaskData error")
            }
        }
    }

    private suspend fun makeTask (videoTaskId: Int) {
        val coroutineExceptionHandler = CoroutineExceptionHandler {_,throwable ->
            Logger.debug("makeTask error"+throwable.message)
        }
        withContext(Dispatchers.IO+coroutineExceptionHandler) {
            if (TextUtils.isEmpty(AppContextHolder.getServer().getDhid())) {
                AppContextHolder.getServer().initDhid(PID_VIDEO_TASK_UPLOAD, false)
            }
            val url = IntegralHttpUtils.getUrl()
            val account = AppContextHolder.getServer()
            val params = AppContextHolder.getServer().getPublicParams()
            params["pid"] = PID_VIDEO_TASK_UPLOAD
            params["dhid"] = AppContextHolder.getServer().getDhid()
            params["bonusId"] = videoTaskId.toString()
            params["type"] = "1"//领取奖励
            params["businessType"] = "video_task"
            var result = HttpUtils.post(url, account.signParams(PID_VIDEO_TASK_UPLOAD, params))
            if (!result.isNullOrEmpty()) {
                Logger.debug("JSON:"+result)
                try {
                    val jsonObj = JSONObject(result)
                    val retCode = jsonObj.optInt("retCd", -1)
                    if (retCode==0) {
                        // The amount is baseCoin plus extra of lastTask, e.g. 10 and 5 show 15;
                        // the following reload can move lastTask on to the next unclaimed task.
                        toast("恭喜获得${lastTask?.run {this.baseCoin+this.extra} }金币")
                        loadTaskData()
                    } else {
                        toast(AppContextHolder.getAppContext().getString(R.string.benefit_comm_error))
                    }
                } catch (e:Exception) {
                    toast(AppContextHolder.getAppContext().getString(R.string.benefit_comm_error))
                }
            } else {
                Logger.debug("makeTask error")
            }
        }
    }

    /**
     * When data, videoTask or task_details is absent, the matching fields keep the response's own
     * defaults; drawCoin falls back to -1 and accuCoin to -2 when their keys are missing.
     */
    private fun parseToVideoTaskResponseBean (jsonObj: JSONObject) : VideoTaskResponse {
        val items = ArrayList<VideoTaskItemEntrty>()
        val videoTaskResponse = VideoTaskResponse()
        val data = jsonObj.optJSONObject("data")
        data?.run {
            val videoTask = this.optJSONObject("videoTask")
            videoTask?.run {
                videoTaskResponse.drawCoin = this.optInt("drawCoin", -1)
                videoTaskResponse.accuCoin = this.optInt("accuCoin", -2)
                videoTaskResponse.expire = this.optLong("expire")
                videoTaskResponse.todayFinished = this.optInt("todayFinished", 0)==1
                val taskDetails = this.optJSONArray("task_details")
                taskDetails?.run {
                    // The flag lets only the first unclaimed task become current: with recv values
                    // 1, 1, 0, 0, index 2 is marked and stored in lastTask while index 3 is not.
                    // When todayFinished is true, no item is marked.
                    var flag = false
                    for (i in 0 until this.length()) {
                        val task = this.optJSONObject(i)
                        // The last argument is the item's position in the array; an element that
                        // is not an object makes task null, and the resulting exception reaches
                        // the catch in loadTaskData.
                        val videoTaskItemEntrty = VideoTaskItemEntrty(task.optInt("id"), task.optInt("baseCoin"), task.optInt("extra"), task.optInt("recv") == 1, false, i)
                        if (!videoTaskResponse.todayFinished) {
                            if (videoTaskItemEntrty.isRecv) {//当前已经领取了，直接进行到判定下一届
                            } else {
                                if (!flag) {
                                    videoTaskItemEntrty.uiCurrentTask = true
                                    lastTask = videoTaskItemEntrty
                                    flag = true
                                } else {//当前要被领取了，直接判定下一个
                                }
                            }
                        } else {//今天的任务已经完成
                        }
                        items.add(videoTaskItemEntrty)
                    }
                    videoTaskResponse.taskDatas = items
                }
            }
        }

        return videoTaskResponse
    }

    fun loadData () {
        scope.launch {
            loadTaskData()
        }
    }

    fun makeOnceTask () {
        scope.launch {
            // Without a task from an earlier load, the coroutine returns and nothing is sent.
            var currentTask = lastTask?:return@launch
            makeTask (currentTask.id)
        }
    }

    private suspend fun toast (msg: String) {
        // Toasts are shown on the main thread, so this switches away from the IO context of its
        // callers.
        withContext(Dispatchers.Main) {
            ToastUtils.showToast(AppContextHolder.getAppContext(), msg, Toast.LENGTH_SHORT)
        }
    }

    companion object {
        /**
         * Each pid is used for initDhid, as the pid parameter, and as the first argument to
         * signParams.
         */
        private const val PID_VIDEO_TASK_LIST = "03303010"
        private const val PID_VIDEO_TASK_UPLOAD = "03303011"
    }

    override fun onCleared() {
        super.onCleared()

        scope.cancel()
    }

}
