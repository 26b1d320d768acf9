/*
 * Shows a goods purchase screen. onCreate builds the layout and the pay button, then observeData
 * subscribes to the view model's goods flow, toast and pay-state LiveData before asking it to load
 * goods. A goods value fills the goods card and total price, and a null value closes the screen.
 * Paying goes through PayManager's dialog into the view model's pay call in orderScope. onDestroy
 * cancels both scopes and the load job.
 */
package com.elbebex.idcamera.main.algo.trade.view

import algo.AlgoManager
import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.text.TextUtils
import android.widget.Toast
import bluefay.app.BaseActivity
import clicks.ClickUtils
import com.elbebex.idcamera.R
import com.elbebex.idcamera.main.algo.trade.mvvm.TradeViewModel
import corner.RoundCornerUtils
import display.DensityUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import pay.PayManager
import price.PriceFormatter
import toast.ToastUtils

class AlgoTradeActivity : BaseActivity() {

    /**
     * Built without locking; it is first used in observeData during onCreate.
     */
    private val viewModelHolder by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this, ViewModelProvider.NewInstanceFactory()
        ).get(TradeViewModel::class.java)
    }

    private val viewModel get() = viewModelHolder
    private val payManager = PayManager()
    /**
     * MainScope runs on the main dispatcher, so collect can touch views directly; it is cancelled
     * in onDestroy.
     */
    private val lifecycleScope = MainScope()

    private fun observeData() {
        lifecycleScope.launch {
            viewModel.goodsInfoFlow.collect { value ->
                if (value != null) {
                    findViewById<TradeMainGoodsView>(R.id.mTradeMainGoodsView).setGoodsDetailInfo(value)
                    // The total price is set only when a price is present; otherwise the text
                    // keeps its layout value.
                    value.price?.toLong()?.let { price ->
                        findViewById<AppCompatTextView>(R.id.totalPriceView).text =
                                getString(R.string.algo_app_trade_price, PriceFormatter.format(price))
                    }
                } else {
                    // A null goods value means there is nothing to sell, so the screen closes.
                    finish()
                }
            }
        }
        orderScope.launch {
        }
        viewModel.toastMessage.observe(this@AlgoTradeActivity) {
            if (!TextUtils.isEmpty(it)) {
                ToastUtils.show(this@AlgoTradeActivity, it, Toast.LENGTH_SHORT)
            }
        }
        // Pay state 1 shows the loading dialog, 2 hides it, 3 hides it and shows the result; other
        // values are ignored.
        viewModel.payState.observe(this@AlgoTradeActivity) {
            when (it) {
                1 -> {
                    payManager.showLoading(this@AlgoTradeActivity, getString(R.string.algo_app_trade_paying));
                }
                2 -> {
                    payManager.dismissLoading();
                }
                3 -> {
                    payManager.dismissLoading();
                    payManager.showResult(this@AlgoTradeActivity);
                }
                else -> {
                }
            }
        }
        // The returned job is kept so onDestroy can cancel the load.
        loadJob = viewModel.loadGoods(lifecycleScope)
    }

    /**
     * Declared below observeData but set up during construction, so it already exists when
     * onCreate calls observeData.
     */
    private val orderScope = MainScope()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initUi must run first, because observeData and its callbacks look up views in the
        // content view that initUi sets.
        initUi()
        initContent()
        observeData()
        AlgoManager.reportEvent("photo_gddetail_show")
    }

    private fun initContent() {

    }

    private fun initUi() {
        initTitleBar()
        setTitle(R.string.algo_app_trade_title)
        setStatusBarColor(R.color.white, true)
        setCustomContentView(R.layout.algo_activity_trade)
        RoundCornerUtils.setRoundCorner(
            findViewById<TradeMainGoodsView>(R.id.mTradeMainGoodsView),
            DensityUtils.dp2px(8.0f.toFloat(), resources)
        )
        findViewById<AppCompatTextView>(R.id.payButtonView).setOnClickListener {
            // Taps that come too fast are dropped, so one pay dialog opens per click.
            if (ClickUtils.isFastClick(it)) return@setOnClickListener
            AlgoManager.reportEvent("photo_pay_click")
            payManager.showPayDialog(this@AlgoTradeActivity) { payType ->
                AlgoManager.reportEvent("photo_pay_wechat_click")
                // The chosen pay type goes to the view model, and the order runs in orderScope,
                // apart from the goods load.
                viewModel.pay(this@AlgoTradeActivity, payType, orderScope)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleScope.cancel()
        orderScope.cancel()
        loadJob?.cancel()
    }

    private var loadJob: Job? = null
}
