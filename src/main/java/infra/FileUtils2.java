package infra;

/**
 * Requests and downloads; hands on to util.FileUtils2.
 */
public class FileUtils2 {

    public static util.FileUtils2.HttpResult requestUrl(String url) {
        return util.FileUtils2.requestUrl(url);
    }

    public static boolean downloadFile(String url, String path) {
        return util.FileUtils2.downloadFile(url, path);
    }
}
