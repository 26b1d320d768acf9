/*
 * Fills the whole view with a diagonal gradient band whose colors mirror around the center. The
 * constructors create the fill paint, onSizeChanged sets the bounds and a shader sized in pixels,
 * and onDraw paints the rectangle once both exist.
 */
package com.elbebex.tools.connect.header.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.elbebex.tools.clean.alone.R
import appcontext.AppContextHolder

class LinearGradientView : View {
    var paint:Paint?=null
    var bounds: RectF?=null
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val bounds = bounds
        val paint = paint
        // Before the first onSizeChanged, bounds is null, so nothing is drawn.
        if(bounds!=null && paint!=null && canvas!=null){
            canvas.drawRect(bounds,paint)
        }

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds = RectF(0f,0f,w.toFloat(),h.toFloat())
        // Gradient coordinates are absolute pixels, so the shader is rebuilt for each new size.
        // For w=200 and h=10 it runs from (0,0) to (200,10), with the middle color at (100,5).
        paint?.shader = LinearGradient(
            0f,
            0f,
            w.toFloat(),
            h.toFloat(),
            intArrayOf(
                resolveColor(R.color.connect_main_divider_start_end),
                resolveColor(R.color.connect_main_divider_start_middle),
                resolveColor(R.color.connect_main_divider_middle),
                resolveColor(R.color.connect_main_divider_start_middle),
                resolveColor(R.color.connect_main_divider_start_end)
            ),
            floatArrayOf(0f,0.3f,0.5f,0.7f,1f),
            Shader.TileMode.CLAMP
        )
    }



    constructor(context: Context?) : super(context) {
        initPaint()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs){
        initPaint()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ){
        initPaint()
    }


    fun resolveColor(id:Int):Int{
        // Colors are read through the application context's resources, not this view's own
        // context.
        return AppContextHolder.getAppContext().resources.getColor(id)
    }
    fun initPaint(){
        paint = Paint().apply {
            isAntiAlias = true
        }
        paint?.style = Paint.Style.FILL
    }

}
