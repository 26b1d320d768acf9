/*
 * Builds an error page whose reason text and retry text are picked from an integer error type
 * given at construction. setErrorType can be called again later to switch the texts on the same
 * view.
 */
package com.melrara.browser.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.melrara.browser.R

/**
 * The type parameter has no default, so every generated constructor needs it, and none matches the
 * (Context, AttributeSet) form used for XML inflation.
 */
class ErrorPageView @JvmOverloads constructor(context: Context, type: Int, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private var reasonText: TextView? = null
    private var retryText: TextView? = null

    init {
        orientation = VERTICAL
        inflate(context, R.layout.layout_error_page, this)
        // The text views must be found before setErrorType runs, because it only sets texts on
        // views that are already found.
        reasonText = findViewById(R.id.tv_error_reason)
        retryText = findViewById(R.id.tv_refresh)
        setErrorType(type)
    }

    /**
     * Type 1 gives the DNS failure text, 2 refused, 3 timeout, and 4 "not connected" with its own
     * retry hint. Any other value, such as 0 or 7, falls through to the generic text.
     */
    fun setErrorType(type: Int) {
        when (type) {
            1 -> {
                reasonText?.setText(R.string.web_errorpage_dns_fail)
                retryText?.setText(R.string.web_errorpage_click_retry)
            }

            2 -> {
                reasonText?.setText(R.string.web_errorpage_refused)
                retryText?.setText(R.string.web_errorpage_click_retry)
            }

            3 -> {
                reasonText?.setText(R.string.web_errorpage_connection_timeout)
                retryText?.setText(R.string.web_errorpage_click_retry)
            }

            4 -> {
                reasonText?.setText(R.string.web_errorpage_not_connect)
                retryText?.setText(R.string.web_errorpage_not_connect_try)
            }

            else -> {
                reasonText?.setText(R.string.web_errorpage_other)
                retryText?.setText(R.string.web_errorpage_click_retry)
            }
        }
    }
}
