package com.elbebex.dynamic.list.config;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import java.lang.reflect.Constructor;

import ci.BaseConfig;
import config.ConfigManager;
import utils.FileUtils;

/**
 * The config of one dynamic list page (cards of the home, Mine and tool-box pages): the page's
 * JSON as the config server last sent it, else the default file that ships in the assets.
 */
public abstract class DynamicPageConfig extends BaseConfig {
    public JSONObject json;
    private Runnable updateListener;

    public DynamicPageConfig(Context context) {
        super(context);
    }

    public abstract String getPageName();

    public abstract String getPageId();

    public abstract String getDefaultConfigFile();

    /**
     * The page config of this class that ConfigManager holds; one built here (with the bundled
     * page only) when its key is not registered.
     */
    public static DynamicPageConfig get(Context context, Class<? extends DynamicPageConfig> cls) {
        DynamicPageConfig config = ConfigManager.getInstance(context).getConfig(cls);
        if (config != null) {
            return config;
        }
        try {
            Constructor<? extends DynamicPageConfig> ctor = cls.getDeclaredConstructor(Context.class);
            ctor.setAccessible(true);
            return ctor.newInstance(context.getApplicationContext());
        } catch (Exception e) {
            throw new IllegalArgumentException("no page config " + cls.getName(), e);
        }
    }

    /** Told when a new page JSON arrives from the config server (one listener, the last set). */
    public void setOnUpdateListener(Runnable listener) {
        this.updateListener = listener;
    }

    /** The page as the server sent it, else the bundled default page; null when neither reads. */
    public JSONObject getPageJson() {
        if (json != null) {
            return json;
        }
        String text = FileUtils.readAssetText(mContext, getDefaultConfigFile());
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onLoad(JSONObject json) {
        this.json = json;
    }

    @Override
    public void onUpdate(JSONObject json) {
        this.json = json;
        Runnable listener = updateListener;
        if (listener != null) {
            listener.run();
        }
    }
}
