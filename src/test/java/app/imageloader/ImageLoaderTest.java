package app.imageloader;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void decodingACachedImageLeavesNoFileOpen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File cached = new File(app.getCacheDir(), "icon.png");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(png());
        }
        assertNotNull(new ImageLoader(app).decodeFile(cached));
        for (File fd : new File("/proc/self/fd").listFiles()) {
            assertNotEquals(cached.getCanonicalPath(), fd.getCanonicalPath());
        }
    }

    /** Serves one request with the head and body given, then hands its connection back. */
    private static Socket serveOnce(ServerSocket server, String head, byte[] body) throws Exception {
        Socket socket = server.accept();
        InputStream in = socket.getInputStream();
        StringBuilder request = new StringBuilder();
        while (request.indexOf("\r\n\r\n") < 0) {
            request.append((char) in.read());
        }
        OutputStream out = socket.getOutputStream();
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
        return socket;
    }

    @Test
    public void aDownloadThatBreaksOffLeavesNothingInTheCache() throws Exception {
        ImageLoader loader = new ImageLoader(RuntimeEnvironment.getApplication());
        byte[] png = png();
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            String url = "http://127.0.0.1:" + server.getLocalPort() + "/broken.png";
            Bitmap[] shown = {Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)};
            Thread load = new Thread(() -> shown[0] = loader.downloadBitmap(url));
            load.start();
            byte[] half = new byte[png.length / 2];
            System.arraycopy(png, 0, half, 0, half.length);
            serveOnce(server, "HTTP/1.1 200 OK\r\nContent-Type: image/png\r\nTransfer-Encoding: chunked\r\n\r\n"
                    + Integer.toHexString(png.length) + "\r\n", half).close();
            load.join(5000);
            assertNull(shown[0]);
            assertFalse(loader.fileCache.getCacheFile(url).exists());
        }
    }
}
