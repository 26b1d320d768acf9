/*
 * Draws a square covering clip space from four x,y vertices, as a triangle strip.
 */
package render

import android.opengl.GLES20
import buffers.BufferUtils
import gl.GlUtils
import gles.GlModes
import java.nio.FloatBuffer

/**
 * 渲染顶点
 */
open class QuadRenderer : Quad() {
    override var buffer: FloatBuffer = BufferUtils.createFloatBuffer(QUAD_VERTICES.size).apply {
        put(QUAD_VERTICES)
        // clear() resets the position to 0 and the limit to the capacity (8), so vertexCount is 8
        // / 2 = 4.
        clear()
    }

    override fun draw() {
        GlUtils.checkError("glDrawArrays start")
        GLES20.glDrawArrays(
            GlModes.triangleStrip(),
            0,
            vertexCount
        )
        GlUtils.checkError("glDrawArrays end")
    }

    companion object {
        /**
         * The order bottom-left, bottom-right, top-left, top-right makes the strip form two
         * triangles.
         */
        private val QUAD_VERTICES = floatArrayOf(-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f)
    }
}
