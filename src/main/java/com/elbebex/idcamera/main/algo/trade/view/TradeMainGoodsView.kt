/*
 * A goods card that inflates layout_trade_main_goods into itself. Each constructor posts initViews
 * and initData instead of calling them at once, so they run later on the view's message queue.
 * initData hands the photo and goods-type views to AlgoManager. setGoodsDetailInfo, called by the
 * activity, fills in the price and title and appends one spacer and one row for each entry of the
 * info map.
 */
package com.elbebex.idcamera.main.algo.trade.view

import algo.AlgoManager
import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.Space
import com.elbebex.idcamera.R
import com.elbebex.idphotodemo.gpuimage.GPUImageView
import corner.RoundCornerUtils
import display.DensityUtils
import goods.GoodsInfo
import price.PriceFormatter

class TradeMainGoodsView : ConstraintLayout {
    /**
     * 数据
     */
    fun initData() {
        val model = AlgoManager
        val mView = findViewById<GPUImageView>(R.id.gpuImageView)
        model.loadPhoto(mView)
        val mViewGood = findViewById<AppCompatTextView>(R.id.tradeGoodsTypeView)
        model.showGoodsType(mViewGood)
    }

    fun setGoodsDetailInfo(info: GoodsInfo) {
        // The price text is changed only when the info carries a price.
        info.price?.toLong()?.let {
            findViewById<AppCompatTextView>(R.id.mainGoodsPriceView).text =
                    context?.getString(R.string.algo_app_trade_price, PriceFormatter.format(it))
        }
        // A null or empty title keeps whatever text the layout already has.
        if (!info.title.isNullOrEmpty()) {
            findViewById<AppCompatTextView>(R.id.mainGoodsTitle).text = info.title
        }
        // Rows are appended without clearing goodsInfoLayout, so each call adds another full set.
        info.infoMap?.let { mapData ->
            val goodsInfoLayout = findViewById<LinearLayoutCompat>(R.id.goodsInfoLayout)
            mapData.entries.forEach { (title, value) ->
                val space = Space(goodsInfoLayout.context)
                // A spacer 1 px wide and spacing px tall goes before every row, the first
                // included, so three entries add six children.
                space.layoutParams = LinearLayoutCompat.LayoutParams(1, spacing)
                goodsInfoLayout.addView(space)
                // Inflating with a null parent drops the row root's layout attributes, so addView
                // gives it the container's default params.
                val itemView = View.inflate(
                    goodsInfoLayout.context,
                    R.layout.layout_trade_main_goods_info,
                    null
                )
                itemView?.findViewById<AppCompatTextView?>(R.id.goodsInfoTitleView)?.apply {
                    text = title
                }
                itemView?.findViewById<AppCompatTextView?>(R.id.goodsInfoContentView)?.apply {
                    text = value
                }
                goodsInfoLayout.addView(itemView)
            }
        }
    }

    /**
     * 控件
     */
    fun initViews() {
        RoundCornerUtils.setRoundCorner(
            findViewById<RelativeLayout>(R.id.mainGoodsContentView),
            spacing
        )
    }

    /**
     * 8 dp converted to pixels, used both as the gap between rows and as the corner radius. It is
     * ready before any constructor body runs its post.
     */
    private val spacing = DensityUtils.dp2px(8.0.toFloat(), context.resources)

    constructor(context: Context?) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.layout_trade_main_goods, this)
        post { initViews();initData() }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_trade_main_goods, this)
        post { initViews();initData() }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.layout_trade_main_goods, this)
        post { initViews();initData() }
    }
}
