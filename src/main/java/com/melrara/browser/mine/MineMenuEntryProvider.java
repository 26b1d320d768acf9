package com.melrara.browser.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrara.browser.R;

import menuentry.MenuEntryProvider;

/**
 * The browser's entry on the "mine" page: fills the page's MenuEntryCard with the MineMenuCard
 * (history / bookmark / download counts and the tool row). BrowserApp registers it.
 */
public class MineMenuEntryProvider implements MenuEntryProvider {

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.browser_mine_menu_card, parent, false);
    }
}
