/*
 * Reads an InputStream to its end into a byte array in 4 KB chunks. It leaves the stream open and
 * lets IOException reach the caller.
 */
package app.display;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {

    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len = -1;
        while (-1 != (len = inputStream.read(buffer))) {
            outSteam.write(buffer, 0, len);
        }
        return outSteam.toByteArray();
    }

}
