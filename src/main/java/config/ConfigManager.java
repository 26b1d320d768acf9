package config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import ci.BaseConfig;

/**
 * The remote-config manager. Each config key may be bound to a bean class; the key's value, as
 * last received from the config server, is kept in the "config_center" preferences, and every
 * bound bean is loaded from it and told of each new value.
 */
public class ConfigManager {
    private static ConfigManager instance;

    private final Context context;
    private final SharedPreferences store;
    private final Map<String, Class<?>> classes = new HashMap<>();
    private final Map<Class<?>, Object> beans = new HashMap<>();

    private ConfigManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.store = this.context.getSharedPreferences("config_center", Context.MODE_PRIVATE);
    }

    /** The manager of the running app: a new Application (as under tests) gets a new one. */
    public static synchronized ConfigManager getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new ConfigManager(context);
        }
        return instance;
    }

    /** Binds a key to its bean class; the bean is built when first asked for. */
    public synchronized void register(String key, Class<?> cls) {
        classes.put(key, cls);
    }

    /** Names a key whose value is read as it is (getString, getJSONObject), with no bean class. */
    public synchronized void registerKey(String key) {
        if (!classes.containsKey(key)) {
            classes.put(key, null);
        }
    }

    public void registerTopic(String key) {
        registerKey(key);
    }

    public void save(String key, Class<?> cls) {
        register(key, cls);
    }

    public synchronized boolean isRegistered(String key) {
        return classes.containsKey(key);
    }

    /** The bean bound to one of the registered keys, or null when its class is bound to none. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T getConfig(Class<T> cls) {
        Object bean = beans.get(cls);
        if (bean == null) {
            String key = keyOf(cls);
            if (key == null) {
                return null;
            }
            bean = create(cls);
            if (bean == null) {
                return null;
            }
            beans.put(cls, bean);
            if (bean instanceof BaseConfig) {
                ((BaseConfig) bean).onLoad(getJSONObject(key));
            }
        }
        return (T) bean;
    }

    public JSONObject getConfig(String key) {
        return getJSONObject(key);
    }

    public String getString(String key) {
        return store.getString(key, "");
    }

    /** The key's value, or def when it has none. */
    public String getString(String key, String def) {
        String value = getString(key);
        return TextUtils.isEmpty(value) ? def : value;
    }

    public JSONObject getConfigJson(String key) {
        return getJSONObject(key);
    }

    public JSONObject getJSONObject(String key) {
        String value = getString(key);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return new JSONObject(value);
        } catch (Exception e) {
            return null;
        }
    }

    /** A new value of one key, from the config server: stored, then handed to its bean. */
    public void update(String key, String value) {
        store.edit().putString(key, value).apply();
        Object bean;
        synchronized (this) {
            Class<?> cls = classes.get(key);
            bean = cls == null ? null : beans.get(cls);
        }
        if (bean instanceof BaseConfig) {
            ((BaseConfig) bean).onUpdate(getJSONObject(key));
        }
    }

    private String keyOf(Class<?> cls) {
        for (Map.Entry<String, Class<?>> e : classes.entrySet()) {
            if (e.getValue() == cls) {
                return e.getKey();
            }
        }
        return null;
    }

    private Object create(Class<?> cls) {
        try {
            Constructor<?> ctor = cls.getDeclaredConstructor(Context.class);
            ctor.setAccessible(true);
            return ctor.newInstance(context);
        } catch (NoSuchMethodException e) {
            try {
                Constructor<?> ctor = cls.getDeclaredConstructor();
                ctor.setAccessible(true);
                return ctor.newInstance();
            } catch (Exception e2) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }
}
