package com.bluefay.preference;

import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import bluefay.app.Fragment;
import bluefay.preference.Preference;
import bluefay.preference.PreferenceScreen;

/**
 * A settings screen: the rows of a preference XML in a scrolling list. addPreferencesFromResource
 * loads the XML, findPreference finds a row by key, and onPreferenceTreeClick hears a tap on a row
 * (by default it starts the row's intent).
 */
public class PSPreferenceFragment extends Fragment {

    private PreferenceScreen mScreen;
    private LinearLayout mList;

    /** Shows the rows of the preference XML. */
    public void addPreferencesFromResource(int xmlResId) {
        mScreen = PreferenceScreen.inflate(mContext != null ? mContext : getActivity(), xmlResId);
        showRows();
    }

    /** The row with the key, or null. */
    public Preference findPreference(CharSequence key) {
        return mScreen == null ? null : mScreen.findPreference(key);
    }

    /** A row was tapped; true when it was handled. */
    public boolean onPreferenceTreeClick(PreferenceScreen screen, Preference preference) {
        if (preference.getIntent() == null) {
            return false;
        }
        try {
            startActivity(preference.getIntent());
        } catch (ActivityNotFoundException e) {
            return false;
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        mList = new LinearLayout(inflater.getContext());
        mList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(mList, new ScrollView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        showRows();
        return scroll;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mList = null;
    }

    private void showRows() {
        if (mList == null || mScreen == null) {
            return;
        }
        mList.removeAllViews();
        for (int i = 0; i < mScreen.getPreferenceCount(); i++) {
            Preference preference = mScreen.getPreference(i);
            View row = preference.getView(mList);
            if (row.getParent() instanceof ViewGroup) {
                ((ViewGroup) row.getParent()).removeView(row);
            }
            row.setOnClickListener(view -> onPreferenceTreeClick(mScreen, preference));
            mList.addView(row);
        }
    }
}
