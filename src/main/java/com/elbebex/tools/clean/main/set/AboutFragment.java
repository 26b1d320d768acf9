/*
 * Builds the about page from the settings_about preference XML and writes the app version into the
 * app-info preference found by its key.
 */
package com.elbebex.tools.clean.main.set;

import android.os.Bundle;

import bluefay.preference.Preference;
import bluefay.preference.PreferenceScreen;

import com.bluefay.preference.PSPreferenceFragment;
import com.elbebex.tools.clean.alone.R;

import common.DeviceInfo;

public class AboutFragment extends PSPreferenceFragment {
	public final String appInfoPrefKey = "setting_pref_appinfo";
	public final String versionPrefix = "V ";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		addPreferencesFromResource(R.xml.settings_about);

		String versionName = DeviceInfo.getVersionName(mContext);

		AppInfoPreference pref = (AppInfoPreference) findPreference(
				appInfoPrefKey);
		// If the preference is absent from the XML or the version name is null, the row keeps its
		// default text; otherwise a version "3.2.1" shows as "V 3.2.1".
		if (pref != null) {
			if (versionName != null) {
				pref.setVersionText(versionPrefix + versionName);
			}
		}
	}

	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen screen,
					 Preference preference) {
		return super.onPreferenceTreeClick(screen, preference);
	}

}
