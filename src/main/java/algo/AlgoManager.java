package algo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

import com.elbebex.idcamera.main.algo.app.AlgoResultFragment;
import com.elbebex.idcamera.main.norm.data.NormItem;
import com.elbebex.idphotodemo.gpuimage.GPUImageView;

import app.util.EventBuilder;
import bitmap.BitmapHolder;
import pay.PayManager;

/**
 * The ID-photo order: the photo made (shown with a "sample" mark across it until the order is
 * paid), the norm it was made for, and the order's analytics events.
 */
public class AlgoManager {

    public static final String SAMPLE_MARK = "样张";

    public static void reportEvent(String eventId) {
        EventBuilder.create(eventId).send();
    }

    /** The photo; unpaid, a copy with the sample mark. */
    public static void loadPhoto(GPUImageView view) {
        Bitmap photo = BitmapHolder.getBitmap();
        if (photo == null) {
            return;
        }
        view.setImage(PayManager.isPaid() ? photo : markSample(photo));
    }

    public static Bitmap markSample(Bitmap photo) {
        Bitmap marked = photo.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(marked);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.argb(128, 255, 255, 255));
        paint.setTextSize(Math.max(12, marked.getWidth() / 5f));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.rotate(-30, marked.getWidth() / 2f, marked.getHeight() / 2f);
        canvas.drawText(SAMPLE_MARK, marked.getWidth() / 2f, marked.getHeight() / 2f, paint);
        return marked;
    }

    /** The norm of the photo (its title). */
    public static void showGoodsType(TextView view) {
        NormItem item = AlgoResultFragment.normItem2;
        view.setText(item == null ? "" : item.getTitle());
    }
}
