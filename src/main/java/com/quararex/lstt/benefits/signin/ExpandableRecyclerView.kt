package com.quararex.lstt.benefits.signin

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.ViewGroup

/**
 * A list whose top margin (dp) and height (px, or a LayoutParams size) can be set, so that it can
 * be opened and closed; an ObjectAnimator drives "height" through setHeight.
 */
class ExpandableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    fun setTopMargin(dp: Int) {
        val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin = IntegralSignInUtils.dp2px(context, dp.toFloat()).toInt()
        layoutParams = params
    }

    fun setHeight(height: Int) {
        val params = layoutParams ?: return
        params.height = height
        layoutParams = params
    }
}
