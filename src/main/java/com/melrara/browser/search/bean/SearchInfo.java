/*
 * Carries one search request's URL, keyword, relation id, origin and hint flag, and lets it pass
 * between Android components as a Parcelable: writeToParcel flattens the fields, CREATOR rebuilds
 * an instance through the Parcel constructor, and plain getters and setters edit it in between.
 */
package com.melrara.browser.search.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchInfo implements Parcelable {
    private String url;
    private String from;
    /**
     * Starts true for the no-argument constructor; an unparcelled instance takes whatever byte was
     * written instead.
     */
    private boolean hint = true;

    private int relateId;

    private String keyword;

    public SearchInfo() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them (url, keyword, relateId, from,
     * hint); reordering either side would shift every later value into the wrong field.
     */
    public SearchInfo(Parcel in) {
        url = in.readString();
        keyword = in.readString();
        relateId = in.readInt();
        from = in.readString();
        hint = in.readByte() != 0;
    }

    public static final Creator<SearchInfo> CREATOR = new Creator<SearchInfo>() {
        @Override
        public SearchInfo createFromParcel(Parcel in) {
            return new SearchInfo(in);
        }

        @Override
        public SearchInfo[] newArray(int size) {
            return new SearchInfo[size];
        }
    };

    public String getFrom() {
        return from;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getRelateId() {
        return relateId;
    }

    public String getUrl() {
        return url;
    }

    public boolean isHint() {
        return hint;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setHint(boolean hint) {
        this.hint = hint;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setRelateId(int relateId) {
        this.relateId = relateId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(keyword);
        dest.writeInt(relateId);
        dest.writeString(from);
        // The boolean travels as one byte, 1 for true and 0 for false, and the reading constructor
        // treats any nonzero byte as true.
        dest.writeByte((byte) (hint ? 1 : 0));
    }
}
