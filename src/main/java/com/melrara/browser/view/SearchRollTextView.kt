/*
 * Slides hint text vertically inside a TextSwitcher, taking each new title from a subscribed
 * event. Text size and colour come from layout attributes with resource fallbacks, and the factory
 * uses them to build each single-line child. setCurrentText replaces text with no motion, while
 * setText from onEvent runs the slide animations. The view registers on the default EventBus only
 * while attached to a window.
 */
package com.melrara.browser.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher
import com.melrara.browser.R
import app.display.ResourceUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.Serializable

class SearchRollTextView(
        mContext: Context, mAttributeSet: AttributeSet?) : TextSwitcher(mContext, mAttributeSet), ViewSwitcher.ViewFactory {
    /**
     * Holds a pixel value, so makeView applies it with COMPLEX_UNIT_PX.
     */
    private var textSize: Float = ResourceUtils.getDimension3(R.dimen.text_size17)
    private var textColor: Int = ResourceUtils.getColor(R.color.search_bar_edit_hint_color)
    private var defaultText: String? = ResourceUtils.getString3(R.string.input_search_website)
    private val duration = 300L

    constructor(mContext: Context) : this(mContext, null)

    init {
        // Attributes load before setFactory so the children it builds use them. The factory is set
        // before setCurrentText, which needs those children.
        loadAttributes(mAttributeSet)
        setFactory(this)
        setupAnimations()
        setCurrentText(defaultText)
    }

    private fun loadAttributes(set: AttributeSet?) {
        // The styled attributes are recycled after reading. Size and colour keep their resource
        // values when the layout omits them.
        val typedArray = context.obtainStyledAttributes(set, R.styleable.SearchRollTextView)
        textSize = typedArray.getDimension(R.styleable.SearchRollTextView_srtvTextSize, textSize)
        textColor = typedArray.getColor(R.styleable.SearchRollTextView_srtvTextColor, textColor)
        defaultText = typedArray.getString(R.styleable.SearchRollTextView_srtvDefault)
        typedArray.recycle()
    }

    private fun setupAnimations() {
        // Both animations move by the search bar's height: the new text rises from one bar-height
        // below, and the old text leaves one bar-height above, each over 300 ms.
        val h = ResourceUtils.getDimensionPixelOffset3(R.dimen.home_search_bar_height)

        val inAni = TranslateAnimation(0f, 0f, h.toFloat(), 0f).apply {
            duration = this@SearchRollTextView.duration
            interpolator = AccelerateInterpolator()
        }
        inAnimation = inAni

        val outAni = TranslateAnimation(0f, 0f, 0f, -h.toFloat()).apply {
            duration = this@SearchRollTextView.duration
            interpolator = AccelerateInterpolator()
        }
        outAnimation = outAni
    }

    fun getText(): String {
        // Returns an empty string when the current child is not a TextView or has no text.
        return (currentView as? TextView)?.text?.toString() ?: ""
    }

    override fun makeView(): View {
        val textView = TextView(context)
        textView.gravity = Gravity.CENTER_VERTICAL
        textView.maxLines = 1
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        textView.setTextColor(textColor)
        return textView
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    data class SearchRollTextViewEvent(var msg: String) : Serializable

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so posters on other threads still
     * update the view safely.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SearchRollTextViewEvent?) {
        setText(event?.msg)
    }

    /**
     * An empty value keeps the previous default but still resets the shown text to it, without
     * animation.
     */
    fun setDefaultValue(value: String) {
        if (!TextUtils.isEmpty(value)) {
            defaultText = value
        }
        setCurrentText(defaultText)
    }

    /**
     * Only the visible child changes. The other child of the switcher and the textSize field keep
     * the old size, so the next switched-in title uses it.
     */
    fun setTextSize(textSize: Float) {
        (currentView as? TextView)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }
}
