/*
 * Draws a shimmer: a vertical band, 210dp wide, sweeps from left to right across the view every
 * 1500 ms and repeats forever. Each onMeasure restarts the animation with the spec sizes. Each
 * animation frame rebuilds the band's gradient shader and rectangular path in the shared paint and
 * path fields, then invalidates. onDraw only paints that path, and detaching from the window stops
 * the animator.
 */
package com.elbebex.tools.connect.header.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.elbebex.tools.clean.alone.R
import uiutil.DensityUtils
import appcontext.AppContextHolder

class ShadowLoadingView : View {
    var paint: Paint? = Paint()
    var path: Path?= Path()
    var animator:ValueAnimator?=null
    /**
     * Resolved once when the view is built, from application resources.
     */
    val endColor = AppContextHolder.getAppContext().resources.getColor(R.color.connect_main_scan_anim_end_color)


    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * The width and height come from the measure specs, so they can differ from the view's final
     * size.
     */
    fun startAnimation(width:Int,height:Int){
        // 重新测量时先停掉上一次的动画，避免多个动画同时运行
        animator?.cancel()
        val itemWidth = DensityUtils.dp2px(context,210)
        // 渐变纵向斜率，0 表示水平渐变
        val heightRatio = 0f

        var start = 0f-itemWidth
        // Starting one band-width left of 0 and ending one band-width past width keeps the band
        // fully off-screen at both ends. With width=1080 and itemWidth=630 px, the value runs from
        // -630 to 1710.
        animator = ValueAnimator.ofFloat(start, (width+itemWidth)).apply {
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 1500
        }
        animator?.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Float
            // With heightRatio at 0, both gradient y values are 0, so the fade is horizontal and
            // moves with the band's left edge.
            paint?.shader =  LinearGradient(
                animatedValue, heightRatio * animatedValue, animatedValue + itemWidth, (animatedValue + itemWidth) * heightRatio,
                -0x1, endColor,
                Shader.TileMode.CLAMP
            )
            // The corners are truncated to Int, so the path edges land on whole pixels.
            val a = Point(animatedValue.toInt(), 0)
            val b = Point((animatedValue + itemWidth).toInt(), 0)
            val c = Point((animatedValue + itemWidth).toInt(), height)
            val d = Point(animatedValue.toInt(), height)

            path?.let {
                it.reset()
                it.moveTo(a.x.toFloat(), a.y.toFloat())
                it.lineTo(b.x.toFloat(), b.y.toFloat())
                it.lineTo(c.x.toFloat(), c.y.toFloat())
                it.lineTo(d.x.toFloat(), d.y.toFloat())
                it.close()
            }

            invalidate()

        }
        animator?.start()

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Without this, the infinitely repeating animator would keep calling invalidate after the
        // view leaves the window.
        animator?.cancel()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val path = path
        val paint = paint
        if(path!=null && paint!=null){
            canvas.drawPath(path,paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        startAnimation(MeasureSpec.getSize(widthMeasureSpec),MeasureSpec.getSize(heightMeasureSpec))
    }
}
