/*
 * Carries one URL string inside an Intent as a Parcelable. BrowserActivity reads it from the
 * "search_result_info" extra to choose its start page.
 */
package com.melrara.browser.browser;

import android.os.Parcel;
import android.os.Parcelable;

public class WebBrowserResultInfo implements Parcelable {

    private String url;

    public WebBrowserResultInfo() {
    }

    /**
     * Reads the single string that writeToParcel wrote. The two must stay in the same order, and
     * the value may be null.
     */
    public WebBrowserResultInfo(Parcel in) {
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this factory to rebuild instances when the extra is unmarshalled.
     */
    public static final Creator<WebBrowserResultInfo> CREATOR = new Creator<WebBrowserResultInfo>() {
        @Override
        public WebBrowserResultInfo createFromParcel(Parcel in) {
            return new WebBrowserResultInfo(in);
        }

        @Override
        public WebBrowserResultInfo[] newArray(int size) {
            return new WebBrowserResultInfo[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
