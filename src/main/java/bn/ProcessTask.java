package bn;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import bitmap.BitmapHolder;
import cn.PhotoParams;
import com.elbebex.idphotocore.PhotoCore;
import threads.TaskRunner;

/**
 * Runs the ID-photo algorithm on the source photo: the person on the chosen background at the
 * norm's size. The result goes to BitmapHolder; the task gives true on success.
 */
public class ProcessTask implements TaskRunner.Task {

    public final Context context;
    public final Uri uri;
    public final int color;
    public final int pixelId;
    public final int width;
    public final int height;
    public final int type;
    public final float scale;

    public ProcessTask(Context context, Uri uri, int color, int pixelId, int width, int height,
                       int type, float scale) {
        this.context = context;
        this.uri = uri;
        this.color = color;
        this.pixelId = pixelId;
        this.width = width;
        this.height = height;
        this.type = type;
        this.scale = scale;
    }

    @Override
    public Object run(TaskRunner.Context taskContext) {
        if (!PhotoCore.isReady(context)) {
            return false;
        }
        Bitmap source = new PhotoParams(uri, color, pixelId).getSourceImage();
        if (source == null) {
            return false;
        }
        Bitmap result = PhotoCore.process(source, color, pixelId);
        if (result == null) {
            return false;
        }
        BitmapHolder.setBitmap(result);
        return true;
    }
}
