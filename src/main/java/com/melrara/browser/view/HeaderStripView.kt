/*
 * A clickable strip that reports its current status, PRIVACY or WIFI, to one optional listener.
 * The status starts as PRIVACY, and clicks do nothing until a listener is set.
 */
package com.melrara.browser.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.melrara.browser.R

class HeaderStripView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var status = Status.PRIVACY
    var onHeaderStripClickListener: OnHeaderStripClickListener? = null

    init {
        inflate(context, R.layout.layout_header_strip, this)
        // The status is read at click time, so changing it later affects the next click.
        setOnClickListener {
            onHeaderStripClickListener?.onHeaderStripClick(status)
        }
    }

    interface OnHeaderStripClickListener {
        fun onHeaderStripClick(status: Status)
    }

    enum class Status {
        PRIVACY,
        WIFI
    }
}
