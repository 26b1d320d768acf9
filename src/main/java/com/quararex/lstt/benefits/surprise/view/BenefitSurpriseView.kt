/*
 * Shows either a sign-in child view or a red-packet child view inside a container from an inflated
 * layout, based on a status that the injected presenter fetches remotely. Each constructor
 * inflates the layout and waits one second. Then initViews finds the container and posts the first
 * status fetch. Closing the sign view corrects the time and fetches the status again. A red-packet
 * close, a failed fetch or an unknown status goes to the outer close listener. Back presses and
 * time-correction results are forwarded only to whichever child is currently visible.
 */
package com.quararex.lstt.benefits.surprise.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.quararex.lstt.benefits.R
import com.quararex.lstt.benefits.surprise.BenefitSurprisePresenter
import com.quararex.lstt.benefits.surprise.entity.BenefitViewStatus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

// <editor-fold desc="大礼包view，支持红包和打卡">
class BenefitSurpriseView : FrameLayout, KoinComponent {
    /**
     * Koin injects this lazily, so the presenter is resolved on first use, which happens in the
     * first status fetch.
     */
    private val mPresenter: BenefitSurprisePresenter by inject()

    private var mRootView: FrameLayout? = null
    private var mSignView: BenefitSurpriseSignView? = null
    private var mRedPacketView: BenefitSurpriseRedPacketView? = null

    /**
     * This runs before every fetch, so the container holds at most one child. Nulling the
     * references makes checkVisible false for removed children, so back and correction calls are
     * not sent to them.
     */
    private fun clearViews() {
        mRootView?.removeAllViews()
        mSignView = null
        mRedPacketView = null
    }

    // 关闭签到页后校正时间并重新按状态加载
    private fun initSignView() {
        mSignView = BenefitSurpriseSignView(context)
        mSignView?.run {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The listener returns true. After correcting the time it fetches again, so this sign
            // view is removed and may be replaced by a red packet.
            setOnCloseListener {
                mPresenter.correctTime()
                initViewByStatus()
                true
            }
            mRootView?.addView(this)
        }
    }

    private fun initRedPacketView() {
        mRedPacketView = BenefitSurpriseRedPacketView(context)

        // The red packet's close result is passed straight to the outer listener, or dropped if
        // none is set.
        mRedPacketView?.run {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            //设置监听
            setOnCloseListener{ handle ->
                mFunction?.invoke(handle)
            }
            mRootView?.addView(this)
        }
    }

    private fun initViewByStatus() {
        clearViews()
        // The old child is already gone while this request is pending, so back presses are not
        // consumed until the result arrives.
        mPresenter.fetchRemoteInfoStatus { isSuccess, status ->
            showViewByStatus(isSuccess, status)
            true
        }
    }

    /**
     * A failed fetch closes with false before the status is read. For example,
     * VIEW_STATUS_SIGN_DIALOG shows the sign view, and any status not listed here closes with
     * false and shows nothing.
     */
    private fun showViewByStatus(isSuccess: Boolean, status: BenefitViewStatus) {

        if (!isSuccess) {
            mFunction?.invoke(false)
            return
        }

        when (status) {
            BenefitViewStatus.VIEW_STATUS_FLOAT, BenefitViewStatus.VIEW_STATUS_DIALOG -> {
                initRedPacketView()
            }
            BenefitViewStatus.VIEW_STATUS_SIGN_DIALOG -> {
                initSignView()
            }
            else -> {
                mFunction?.invoke(false)
            }
        }
    }

    /**
     * This stays null until setOnCloseListener is called, so closes before then are silently
     * ignored.
     */
    private var mFunction: ((Boolean) -> Boolean)? = null

    constructor(context: Context) : super(context) {
        val view = LayoutInflater.from(this.context).inflate(R.layout.benefit_surprise_view, this)

        // All three constructors do the same thing: they inflate into this view and then wait 1000
        // ms before looking up the container.
        postDelayed({
            initViews(view)
        }, 1000)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = LayoutInflater.from(this.context).inflate(R.layout.benefit_surprise_view, this)

        postDelayed({
            initViews(view)
        }, 1000)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val view = LayoutInflater.from(this.context).inflate(R.layout.benefit_surprise_view, this)

        postDelayed({
            initViews(view)
        }, 1000)
    }

    /**
     * If the id is missing, mRootView stays null and the addView calls are skipped, so nothing is
     * shown.
     */
    private fun initViews(view: View?) {
        mRootView = view?.findViewById(R.id.rootView)

        post {
            initViewByStatus()
        }
    }

    /**
     * 是否可见。
     */
    private fun checkVisible(view: View?): Boolean {
        return view != null && view.visibility == View.VISIBLE
    }


    fun setOnCloseListener(function: ((Boolean) -> Boolean)) {
        mFunction = function
    }

    /**
     * The sign view is checked first. The method returns false when neither child exists or is
     * visible.
     */
    fun handleBackEvent(): Boolean {
        var consume = false
        if (checkVisible(mSignView)) {
            consume = mSignView?.handleBackEvent() ?: false
        } else if (checkVisible(mRedPacketView)) {
            consume = mRedPacketView?.handleBackEvent() ?: false
        }
        return consume
    }

    /**
     * 将时间纠正的结果告诉可见的红包view
     */
    fun checkToCorrection(isSuccess: Boolean) {
        if (checkVisible(mRedPacketView)) {
            mRedPacketView?.checkToCorrection(isSuccess)
        }
    }
}
// </editor-fold>
