package algo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.widget.TextView
import app.util.EventBuilder
import bitmap.BitmapHolder
import com.elbebex.idcamera.main.algo.app.AlgoResultFragment
import com.elbebex.idphotodemo.gpuimage.GPUImageView
import pay.PayManager

/**
 * The ID-photo order: the photo made (shown with a "sample" mark across it until the order is
 * paid), the norm it was made for, and the order's analytics events.
 */
object AlgoManager {

    const val SAMPLE_MARK = "样张"

    fun reportEvent(eventId: String) {
        EventBuilder.create(eventId).send()
    }

    /** The photo; unpaid, a copy with the sample mark. */
    fun loadPhoto(view: GPUImageView) {
        val photo = BitmapHolder.getBitmap() ?: return
        view.setImage(if (PayManager.isPaid()) photo else markSample(photo))
    }

    fun markSample(photo: Bitmap): Bitmap {
        val marked = photo.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(marked)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.argb(128, 255, 255, 255)
        paint.textSize = Math.max(12f, marked.width / 5f)
        paint.textAlign = Paint.Align.CENTER
        canvas.rotate(-30f, marked.width / 2f, marked.height / 2f)
        canvas.drawText(SAMPLE_MARK, marked.width / 2f, marked.height / 2f, paint)
        return marked
    }

    /** The norm of the photo (its title). */
    fun showGoodsType(view: TextView) {
        view.text = AlgoResultFragment.normItem2?.title ?: ""
    }
}
