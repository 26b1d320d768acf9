package bluefay.preference;

import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import com.bluefay.framework.R;

import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a settings screen, in order. inflate reads them from a preference XML: a
 * PreferenceCategory element becomes a header row followed by its rows, a nested PreferenceScreen
 * a row, an element named by a class name a row of that Preference class, any other a plain row;
 * an intent element gives its row the intent.
 */
public class PreferenceScreen extends Preference {

    private final List<Preference> mPreferences = new ArrayList<>();

    public PreferenceScreen(Context context) {
        super(context);
    }

    public void addPreference(Preference preference) {
        mPreferences.add(preference);
    }

    public int getPreferenceCount() {
        return mPreferences.size();
    }

    public Preference getPreference(int index) {
        return mPreferences.get(index);
    }

    /** The row with the key, or null. */
    public Preference findPreference(CharSequence key) {
        for (Preference preference : mPreferences) {
            if (key != null && key.toString().equals(preference.getKey())) {
                return preference;
            }
        }
        return null;
    }

    public static PreferenceScreen inflate(Context context, int xmlResId) {
        PreferenceScreen screen = new PreferenceScreen(context);
        try (XmlResourceParser parser = context.getResources().getXml(xmlResId)) {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            Preference current = null;
            int depth = 0;
            int type;
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (type == XmlPullParser.END_TAG) {
                    depth--;
                    continue;
                }
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                depth++;
                String name = parser.getName();
                if (depth == 1) {
                    continue;
                }
                if ("intent".equals(name)) {
                    if (current != null) {
                        current.setIntent(Intent.parseIntent(context.getResources(), parser, attrs));
                        depth--;
                    }
                    continue;
                }
                current = create(context, name, attrs);
                if ("PreferenceCategory".equals(name)) {
                    current.setLayoutResource(R.layout.framework_preference_category_bluefay);
                }
                screen.addPreference(current);
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("bad preference XML " + xmlResId, e);
        }
        return screen;
    }

    private static Preference create(Context context, String name, AttributeSet attrs) throws Exception {
        if (name.indexOf('.') < 0) {
            return new Preference(context, attrs);
        }
        Constructor<?> constructor = Class.forName(name).getConstructor(Context.class, AttributeSet.class);
        return (Preference) constructor.newInstance(context, attrs);
    }
}
