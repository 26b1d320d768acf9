package com.elbebex.idcamera.main.algo.trade.mvvm

import android.app.Activity
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import appcontext.AppContext
import ci.ConfigManager
import goods.GoodsInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pay.PayManager

/**
 * The ID-photo order: the goods from the remote config "photo_pay" (null when none is offered),
 * and the payment. payState: 1 paying, 2 done without result, 3 done with the result to show.
 */
class TradeViewModel : ViewModel() {

    val goodsInfoFlow = MutableSharedFlow<GoodsInfo?>(replay = 1)
    val toastMessage = MutableLiveData<String>()
    val payState = MutableLiveData<Int>()
    private val payManager = PayManager()

    fun loadGoods(scope: CoroutineScope): Job = scope.launch {
        val goods = withContext(Dispatchers.IO) {
            GoodsInfo.fromJson(ConfigManager.getInstance(AppContext.get()).getConfig("photo_pay"))
        }
        goodsInfoFlow.emit(goods)
    }

    fun pay(activity: Activity, payType: Int, scope: CoroutineScope) {
        scope.launch {
            payState.value = 1
            payManager.pay(activity, payType, "IDPHOTO" + System.currentTimeMillis()) { paid ->
                if (!paid) {
                    toastMessage.value = activity.getString(com.elbebex.idcamera.R.string.algo_app_trade_unpaid)
                }
                payState.value = 3
            }
        }
    }
}
