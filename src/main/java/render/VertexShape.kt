/*
 * Base for drawable vertex shapes: subclasses supply the float buffer and the component count, and
 * the stride and vertex count follow from them.
 */
package render

import gl.GlObject
import gl.GlUtils
import gles.MatrixUtils
import java.nio.FloatBuffer

abstract class VertexShape : GlObject() {

    abstract val buffer: FloatBuffer

    abstract fun draw()

    abstract val componentCount: Int

    // 每个 float 占 4 字节
    open val stride: Int
        get() = componentCount * 4

    /**
     * Counts the floats up to the limit, not the capacity, and divides by the floats per vertex.
     */
    open val vertexCount: Int
        get() = buffer.limit() / componentCount

    var offset = 0

    val vertices = MatrixUtils.copy(GlUtils.IDENTITY_MATRIX)
}
