package app.imageloader;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    @Test
    public void decodingACachedImageLeavesNoFileOpen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File cached = new File(app.getCacheDir(), "icon.png");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertNotNull(new ImageLoader(app).decodeFile(cached));
        for (File fd : new File("/proc/self/fd").listFiles()) {
            assertNotEquals(cached.getCanonicalPath(), fd.getCanonicalPath());
        }
    }
}
