package com.elbebex.tools.clean.main.set;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.elbebex.tools.clean.alone.R;

import bluefay.preference.Preference;

/**
 * The about screen's head row: the app's icon and name, and its version text.
 */
public class AppInfoPreference extends Preference {
    private CharSequence versionText;

    public AppInfoPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.settings_app_info);
    }

    public void setVersionText(CharSequence text) {
        versionText = text;
        notifyChanged();
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        TextView version = view.findViewById(R.id.app_version);
        if (version != null) {
            version.setText(versionText);
        }
    }
}
