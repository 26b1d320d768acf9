package webview;

import java.io.InputStream;

/**
 * A response the client gives in place of a resource of the page.
 */
public interface IWebResourceResponse {

    InputStream getData();

    String getEncoding();

    String getMimeType();

    void setData(InputStream data);

    void setEncoding(String encoding);

    void setMimeType(String mimeType);
}
