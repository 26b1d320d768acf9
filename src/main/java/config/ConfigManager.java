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
    private final Map<String, Class<?>> classes;
    private final Map<Class<?>, Object> beans;

    private ConfigManager(Context app, Map<String, Class<?>> classes, Map<Class<?>, Object> beans) {
        this.context = app;
        this.store = app.getSharedPreferences("config_center", Context.MODE_PRIVATE);
        this.classes = classes;
        this.beans = beans;
    }

    /**
     * The manager under another name (a subclass in another package): it reads and writes the
     * keys, classes and beans of the running app's one manager.
     */
    protected ConfigManager(Context context) {
        this(getInstance(context));
    }

    private ConfigManager(ConfigManager app) {
        this(app.context, app.classes, app.beans);
    }

    /** The manager of the running app: a new Application (as under tests) gets a new one. */
    public static synchronized ConfigManager getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new ConfigManager(app, new HashMap<>(), new HashMap<>());
        }
        return instance;
    }

    /** Binds a key to its bean class; the bean is built when first asked for. */
    public void register(String key, Class<?> cls) {
        synchronized (classes) {
            classes.put(key, cls);
        }
    }

    /** Names a key whose value is read as it is (getString, getJSONObject), with no bean class. */
    public void registerKey(String key) {
        synchronized (classes) {
            if (!classes.containsKey(key)) {
                classes.put(key, null);
            }
        }
    }

    public void registerTopic(String key) {
        registerKey(key);
    }

    public void save(String key, Class<?> cls) {
        register(key, cls);
    }

    public boolean isRegistered(String key) {
        synchronized (classes) {
            return classes.containsKey(key);
        }
    }

    /** The bean bound to one of the registered keys, or null when its class is bound to none. */
    @SuppressWarnings("unchecked")
    public <T> T getConfig(Class<T> cls) {
        synchronized (classes) {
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
        synchronized (classes) {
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
