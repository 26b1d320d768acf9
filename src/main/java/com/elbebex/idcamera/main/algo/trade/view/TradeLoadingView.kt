/*
 * Draws a translucent gradient band that sweeps down the view again and again. Each measure
 * restarts an infinite linear ValueAnimator that runs from one offset above the top to one offset
 * below the bottom. On each frame updateWave rebuilds a vertical gradient shader and a rectangle
 * from the top edge down to the current value plus the offset, then invalidates so onDraw fills
 * that path. The animator is cancelled when the view leaves the window.
 */
package com.elbebex.idcamera.main.algo.trade.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import display.DensityUtils

class TradeLoadingView : View {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private var paint: Paint? = Paint()
    private var path: Path? = Path()

    /**
     * With x = 0 the gradient is vertical: it goes from transparent at value to the tint at value
     * + y, and CLAMP keeps everything above value transparent. For example, with offset 100 px and
     * value 200, the path covers 0 to 300 px and only the 200 to 300 px band shows, fading in.
     */
    private fun updateWave(x: Float, y: Float, width: Int, it: ValueAnimator) {
        val value = it.animatedValue as Float
        paint?.shader = LinearGradient(
            x * value,
            value, x * (value + y),
            value + y, Color.TRANSPARENT, Color.parseColor("#336979F8"), Shader.TileMode.CLAMP
        )
        val p1 = Point()
        p1.x = 0
        p1.y = 0
        val p2 = Point()
        p2.x = width
        p2.y = 0
        val p3 = Point()
        p3.x = width
        // The bottom edge trails the animated value by the offset, so at the start value of
        // -offset the path has zero height.
        p3.y = (value + y).toInt()
        val p4 = Point()
        p4.x = 0
        p4.y = p3.y
        path?.reset()
        path?.moveTo(p1.x.toFloat(), p1.y.toFloat())
        path?.lineTo(p2.x.toFloat(), p2.y.toFloat())
        path?.lineTo(p3.x.toFloat(), p3.y.toFloat())
        path?.lineTo(p4.x.toFloat(), p4.y.toFloat())
        path?.close()
        invalidate()
    }

    private fun startAnimation(width: Int, height: Int) {
        // onMeasure may run several times; keep only one running animator
        animator?.cancel()
        // The 50 dp offset lets the band start fully above the view and end fully below it. With
        // height 400 and offset 100 px the animator runs from -100 to 500.
        val offset = DensityUtils.dp2px(50.0F, context.resources).toFloat()
        val start = -offset
        val end = height + offset
        ValueAnimator.ofFloat(start, end).also {
            it.repeatCount = ValueAnimator.INFINITE
            it.interpolator = LinearInterpolator()
            // Each sweep from top to bottom takes 1.5 seconds.
            it.duration = 1500
            it.addUpdateListener { animation -> updateWave(0.0F, offset, width, animation) }
            this.animator = it
        }.start()
    }

    private var animator: ValueAnimator? = null
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The sizes from the measure spec are used directly, so the band spans whatever size the
        // parent offers.
        startAnimation(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (path != null && paint != null) {
            canvas.drawPath(path!!, paint!!)
        }
    }
}
