package composer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import composemodel.ComposeRequest;

/**
 * Stand-in for the native FFmpeg video composer (the JNI wrapper over the downloaded
 * libffmpeg.so / libffmpeg-cmd.so), which burns the watermark images into the video. This
 * stand-in renders nothing: on a background thread it reports the start, writes the source video
 * unchanged to a new file beside the album's pictures (the folder of the first watermark image,
 * else the source's), and reports that file as composed.
 */
public class VideoComposer {

    public interface ProcessCallback {
        void onStart();

        void onComposed(String path);
    }

    private static final VideoComposer INSTANCE = new VideoComposer();

    public static VideoComposer getInstance() {
        return INSTANCE;
    }

    public void compose(ComposeRequest request, String tag, ProcessCallback callback) {
        new Thread(() -> {
            callback.onStart();
            File source = new File(request.sourcePath);
            String dir = request.watermarks != null && !request.watermarks.isEmpty()
                    ? new File(request.watermarks.get(0).path).getParent() : source.getParent();
            File output = new File(dir, "WM_" + System.currentTimeMillis() + ".mp4");
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(output)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                output = source;
            }
            callback.onComposed(output.getAbsolutePath());
        }, "VideoComposer").start();
    }
}
