package toolkit;

/**
 * Downloads; hands on to util.FileUtils2.
 */
public class FileUtils2 {

    public static byte[] download(String url) {
        return util.FileUtils2.download(url);
    }
}
