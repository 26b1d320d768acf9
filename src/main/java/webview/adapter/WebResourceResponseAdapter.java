/*
 * A platform WebResourceResponse that also implements IWebResourceResponse and works in one of two
 * modes. When built from an IWebResourceResponse, it forwards every data, encoding and MIME-type
 * getter and setter to that delegate. When built from raw values, delegate stays null and the
 * inherited platform fields are used instead.
 */
package webview.adapter;

import android.webkit.WebResourceResponse;

import java.io.InputStream;

import webview.IWebResourceResponse;

public class WebResourceResponseAdapter extends WebResourceResponse implements IWebResourceResponse {

    public IWebResourceResponse delegate;

    public WebResourceResponseAdapter(IWebResourceResponse delegate) {
        // The platform fields stay null here because, with a delegate set, every getter and setter
        // goes to the delegate instead.
        super(null, null, null);
        if (delegate == null) {
            throw new IllegalArgumentException("IWebResourceResponse is null");
        }
        this.delegate = delegate;
    }

    public WebResourceResponseAdapter(String mimeType, String encoding, InputStream data) {
        super(mimeType, encoding, data);
    }

    @Override
    public InputStream getData() {
        // The null check chooses the mode on each call; for example, createEmptyResponse builds
        // one with no delegate, so its getMimeType returns "text/plain" from the superclass.
        return this.delegate != null ? delegate.getData() : super.getData();
    }

    @Override
    public String getEncoding() {
        return this.delegate != null ? delegate.getEncoding() : super.getEncoding();
    }

    @Override
    public String getMimeType() {
        return this.delegate != null ? delegate.getMimeType() : super.getMimeType();
    }

    @Override
    public void setData(InputStream data) {
        if (this.delegate != null) {
            this.delegate.setData(data);
        } else {
            super.setData(data);
        }
    }

    @Override
    public void setEncoding(String encoding) {
        if (this.delegate != null) {
            this.delegate.setEncoding(encoding);
        } else {
            super.setEncoding(encoding);
        }
    }

    @Override
    public void setMimeType(String mimeType) {
        if (this.delegate != null) {
            this.delegate.setMimeType(mimeType);
        } else {
            super.setMimeType(mimeType);
        }
    }


}
