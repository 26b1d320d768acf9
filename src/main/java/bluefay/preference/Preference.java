package bluefay.preference;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bluefay.framework.R;

/**
 * One row of a settings screen (see com.bluefay.preference.PSPreferenceFragment): a key, a title,
 * a summary and an intent that a tap starts. From XML it reads android:key, android:title,
 * android:summary and android:layout, and an intent child element.
 */
public class Preference {

    protected final Context mContext;
    private String mKey;
    private CharSequence mTitle;
    private CharSequence mSummary;
    private Intent mIntent;
    private int mLayoutResId = R.layout.framework_preference_bluefay;
    private View mView;

    public Preference(Context context) {
        mContext = context;
    }

    public Preference(Context context, AttributeSet attrs) {
        this(context);
        CharSequence key = attrText(attrs, android.R.attr.key);
        mKey = key == null ? null : key.toString();
        mTitle = attrText(attrs, android.R.attr.title);
        mSummary = attrText(attrs, android.R.attr.summary);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.layout});
        mLayoutResId = a.getResourceId(0, mLayoutResId);
        a.recycle();
    }

    private CharSequence attrText(AttributeSet attrs, int attr) {
        TypedArray a = mContext.obtainStyledAttributes(attrs, new int[]{attr});
        CharSequence text = a.getText(0);
        a.recycle();
        return text;
    }

    public Context getContext() {
        return mContext;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public CharSequence getTitle() {
        return mTitle;
    }

    public void setTitle(CharSequence title) {
        mTitle = title;
        notifyChanged();
    }

    public CharSequence getSummary() {
        return mSummary;
    }

    public void setSummary(CharSequence summary) {
        mSummary = summary;
        notifyChanged();
    }

    public Intent getIntent() {
        return mIntent;
    }

    public void setIntent(Intent intent) {
        mIntent = intent;
    }

    public void setLayoutResource(int layoutResId) {
        mLayoutResId = layoutResId;
    }

    /** The row's view, created on first use and bound to the current values. */
    public View getView(ViewGroup parent) {
        if (mView == null) {
            mView = onCreateView(parent);
        }
        onBindView(mView);
        return mView;
    }

    protected View onCreateView(ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
    }

    /** Shows the title and summary in the views with ids android:title and android:summary. */
    protected void onBindView(View view) {
        TextView title = view.findViewById(android.R.id.title);
        if (title != null) {
            title.setText(mTitle);
        }
        TextView summary = view.findViewById(android.R.id.summary);
        if (summary != null) {
            summary.setText(mSummary);
            summary.setVisibility(mSummary == null || mSummary.length() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    /** Binds the row's view again after a value changed. */
    protected void notifyChanged() {
        if (mView != null) {
            onBindView(mView);
        }
    }
}
