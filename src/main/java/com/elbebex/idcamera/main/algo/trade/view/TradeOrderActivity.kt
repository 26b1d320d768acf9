/*
 * Shows the orders screen: it sets up the title bar, the orders title, a white status bar and the
 * order layout, and loads no data of its own.
 */
package com.elbebex.idcamera.main.algo.trade.view

import android.os.Bundle
import bluefay.app.BaseActivity
import com.elbebex.idcamera.R

class TradeOrderActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initOrderUi()
    }

    private fun initOrderUi() {
        initTitleBar()
        setTitle(R.string.norm_actionbar_my_orders)
        setStatusBarColor(R.color.white, true)
        setCustomContentView(R.layout.algo_activity_trade_order)
    }
}
