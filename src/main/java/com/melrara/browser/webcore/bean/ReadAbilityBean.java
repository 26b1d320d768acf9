/*
 * Holds the content, title and textContent strings read from a JSON object. parse builds an
 * instance from JSON text, and getContent strips newlines from content on its first call only.
 */
package com.melrara.browser.webcore.bean;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class ReadAbilityBean implements Serializable {

    private boolean caculated;
    private String content;
    private String textContent;
    private String title;

    /**
     * Strips newlines once, e.g. "it's\n" becomes "it's". The flag stops repeat calls stripping
     * again, so content set after the first call comes back unchanged.
     */
    public String getContent() {
        if (!caculated && !TextUtils.isEmpty(content)) {
            content = content.replace("\n", "");
        }
        caculated = true;
        return content;
    }

    public String getTextContent() {
        return textContent;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String str) {
        content = str;
    }

    public void setTextContent(String str) {
        textContent = str;
    }

    public void setTitle(String str) {
        title = str;
    }

    /**
     * Treats the argument as JSON text, not as a path. optString gives "" for a missing key, so a
     * parsed bean's fields are never null. Empty or null input, or text that fails to parse as a
     * JSON object, returns null instead of throwing.
     */
    public static ReadAbilityBean parse(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        try {
            ReadAbilityBean readAbilityBean = new ReadAbilityBean();
            JSONObject jSONObject = new JSONObject(fileName);
            readAbilityBean.setContent(jSONObject.optString("content"));
            readAbilityBean.setTitle(jSONObject.optString("title"));
            readAbilityBean.setTextContent(jSONObject.optString("textContent"));
            return readAbilityBean;
        } catch (Exception e) {
            return null;
        }
    }
}
