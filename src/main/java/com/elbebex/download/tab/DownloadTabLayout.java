/*
 * Tab strip for the download screen whose tabs each use an inflated custom view with one text
 * label. addTabs rebuilds the tabs from LabelCounter entries, stores each entry's count as the tab
 * tag and styles the first tab as selected. The listener registered on attach swaps background and
 * text color as the selection moves between tabs.
 */
package com.elbebex.download.tab;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.badge.LabelCounter;

import com.elbebex.tools.filemanager.R;

import java.util.List;

public class DownloadTabLayout extends TabLayout {

    public DownloadTabLayout(Context context) {
        super(context);
    }

    public void addTabs(List<LabelCounter> labels) {
        // Clearing first lets addTabs be called again with a new list without duplicating tabs.
        removeAllTabs();
        for (int i = 0; i < labels.size(); i++) {
            Tab tab = newTab();
            // The context must be an Activity, since it is cast to reach the layout inflater; any
            // other context throws ClassCastException.
            View tabView = ((Activity)getContext()).getLayoutInflater().inflate(R.layout.file_main_down_tab_item, this, false);
            tab.setCustomView(tabView);
            // The tag carries the tab's numeric type from the config, for example 2 for the second
            // default tab, so code holding a Tab can read the type back through getTag.
            tab.setTag(labels.get(i).getCount());
            TextView textView = tabView.findViewById(R.id.download_tab_text);
            textView.setText(labels.get(i).getLabel());
            // Only the first tab gets the selected style here, matching the tab that TabLayout
            // selects by default when it adds the first tab.
            if (i == 0) {
                textView.setBackground(getResources().getDrawable(R.drawable.file_tab_selected_background));
                textView.setTextColor(getResources().getColor(R.color.color_333333));
            }
            addTab(tab);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabReselected(Tab tab) { }

            @Override
            public void onTabUnselected(Tab tab) {
                if (tab.getCustomView() == null) {
                    return;
                }
                if (tab.getCustomView() != null) {
                    TextView textView = tab.getCustomView().findViewById(R.id.download_tab_text);
                    textView.setBackground(getResources().getDrawable(R.drawable.file_tab_unselected_background));
                    textView.setTextColor(getResources().getColor(R.color.black_666666));
                }
            }

            @Override
            public void onTabSelected(Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView textView = tab.getCustomView().findViewById(R.id.download_tab_text);
                    textView.setBackground(getResources().getDrawable(R.drawable.file_tab_selected_background));
                    textView.setTextColor(getResources().getColor(R.color.color_333333));
                }
            }
        });
    }

    public DownloadTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DownloadTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
