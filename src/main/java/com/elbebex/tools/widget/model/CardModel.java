package com.elbebex.tools.widget.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * A health or travel card: its kind (type 0 a city's health code in WeChat, 1 the travel card, 2 the
 * Alipay health code), its name and city, and where it opens: the card's page (url), or the
 * mini program (id) and its page (path).
 */
public class CardModel implements Parcelable {
    public int type;
    public String name;
    public String cityName;
    public String id;
    public String path;
    public String url;

    public CardModel() {
    }

    protected CardModel(Parcel in) {
        type = in.readInt();
        name = in.readString();
        cityName = in.readString();
        id = in.readString();
        path = in.readString();
        url = in.readString();
    }

    public static CardModel fromJson(JSONObject json) {
        CardModel card = new CardModel();
        card.type = json.optInt("type", 0);
        card.name = json.optString("name");
        card.cityName = json.optString("cityName");
        card.id = json.optString("id");
        card.path = json.optString("path");
        card.url = json.optString("url");
        return card;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("name", name);
            json.put("cityName", cityName);
            json.put("id", id);
            json.put("path", path);
            json.put("url", url);
        } catch (Exception e) {
            // JSONObject.put only throws for non-finite numbers
        }
        return json;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeString(cityName);
        dest.writeString(id);
        dest.writeString(path);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CardModel> CREATOR = new Creator<CardModel>() {
        @Override
        public CardModel createFromParcel(Parcel in) {
            return new CardModel(in);
        }

        @Override
        public CardModel[] newArray(int size) {
            return new CardModel[size];
        }
    };
}
