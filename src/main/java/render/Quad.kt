/*
 * Base for shapes whose buffer holds x,y float pairs, with a helper that finds their bounding box.
 */
package render

import android.graphics.RectF
import kotlin.math.max
import kotlin.math.min

abstract class Quad : VertexShape() {

    final override val componentCount: Int = 2

    /**
     * 计算顶点的包围矩形
     */
    fun computeBounds(rect: RectF) {
        var minX = Float.MAX_VALUE
        var maxX = -Float.MAX_VALUE
        var maxY = -Float.MAX_VALUE
        var minY = Float.MAX_VALUE
        var count = 0
        buffer.apply {
            while (hasRemaining()) {
                val vec = get()
                // Even slots are x and odd slots are y.
                if (count % 2 == 0) {
                    minX = min(minX, vec)
                    maxX = max(maxX, vec)
                } else {
                    maxY = max(maxY, vec)
                    minY = min(minY, vec)
                }
                count++
            }
            // Rewind returns the position to 0 so later reads start over.
            rewind()
        }

        // Top is maxY and bottom is minY, with y growing upward; for the full-screen quad this
        // gives (-1, 1, 1, -1).
        rect.set(minX, maxY, maxX, minY)
    }

}
