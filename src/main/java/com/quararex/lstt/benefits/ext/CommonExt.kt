/*
 * Extension helpers for UI code: a yyyyMMdd date formatter, two looping scale ("breathing")
 * animations on a View, a click-listener wrapper gated by ClickUtil, grouped number formatting for
 * money, and an enable toggle that logs its reason. The functions are independent of one another.
 * The only state they share is the single SimpleDateFormat instance used by every Date.format()
 * call.
 */
package com.quararex.lstt.benefits.ext

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.quararex.lstt.benefits.util.ClickUtil
import log.Logger
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private val sf = SimpleDateFormat("yyyyMMdd", Locale.CHINA)

fun Date.format(): String = sf.format(this)

/**
 * Scales the view from 1 toward scaleX/scaleY. With the defaults (REVERSE, INFINITE), it shrinks
 * to 0.8 and grows back forever, 800 ms each way. Repeat settings go on the two child animators,
 * while the set's duration is applied to both.
 */
fun View.breathAnim(
    repeatCount: Int = ValueAnimator.INFINITE,
    repeatMode: Int = ValueAnimator.REVERSE,
    scaleX: Float = 0.8f,
    scaleY: Float = 0.8f,
    duration: Long = 800L
) {
    val animatorX = ObjectAnimator.ofFloat(this, "scaleX", 1f, scaleX)
    val animatorY = ObjectAnimator.ofFloat(this, "scaleY", 1f, scaleY)

    val animatorSet = AnimatorSet()
    animatorSet.playTogether(animatorX, animatorY)
    animatorSet.interpolator = LinearInterpolator()
    animatorSet.duration = duration

    animatorX.repeatMode = repeatMode
    animatorY.repeatMode = repeatMode
    animatorX.repeatCount = repeatCount
    animatorY.repeatCount = repeatCount

    animatorSet.start()
}

/**
 * Does the same as breathAnim, but each cycle starts at the reduced scale and grows to 1, and the
 * duration is fixed at 800 ms.
 */
fun View.breathAnim2(
    repeatCount: Int = ValueAnimator.INFINITE,
    repeatMode: Int = ValueAnimator.REVERSE,
    scaleX: Float = 0.8f,
    scaleY: Float = 0.8f
) {
    val animatorX = ObjectAnimator.ofFloat(this, "scaleX", scaleX, 1f)
    val animatorY = ObjectAnimator.ofFloat(this, "scaleY", scaleY, 1f)

    val animatorSet = AnimatorSet()
    animatorSet.playTogether(animatorX, animatorY)
    animatorSet.interpolator = LinearInterpolator()
    animatorSet.duration = 800

    animatorX.repeatMode = repeatMode
    animatorY.repeatMode = repeatMode
    animatorX.repeatCount = repeatCount
    animatorY.repeatCount = repeatCount

    animatorSet.start()
}

/**
 * Replaces any earlier click listener on the view. block runs only when
 * ClickUtil.noMultipleClick() returns true, and the click is dropped otherwise.
 */
fun View.click(block: (View) -> Unit) {
    setOnClickListener {
        // Ignore repeated clicks in quick succession
        if (!ClickUtil.noMultipleClick()) {
            return@setOnClickListener
        }
        block(it)
    }
}

/**
 * Groups digits in threes with no decimals, so 1234567 becomes "1,234,567". The separator follows
 * the default locale.
 */
fun Int.moneyFormat(): String {
    val decimalFormat = DecimalFormat("#,###")
    return decimalFormat.format(this)
}

fun Long.moneyFormat(): String {
    val decimalFormat = DecimalFormat("#,###")
    return decimalFormat.format(this)
}

fun View.updateBtnRewardStatus(isEnable: Boolean, reason: String) {
    isEnabled = isEnable
    Logger.log("xyz enableBtnDouble->" + reason)
}
