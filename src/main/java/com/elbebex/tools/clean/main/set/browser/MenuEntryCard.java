/*
 * Container view that, once inflated from XML, fills itself from an optional MenuEntryProvider
 * service, or hides itself when no enabled provider is registered.
 */
package com.elbebex.tools.clean.main.set.browser;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import menuentry.MenuEntryProvider;

import service.ServiceRegistry;

public class MenuEntryCard extends FrameLayout {


    public MenuEntryCard(@NonNull Context context) {
        super(context);
    }

    public MenuEntryCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        MenuEntryProvider menuEntryProvider = ServiceRegistry.getService(MenuEntryProvider.class);
        // If the provider is enabled but returns no view, the card stays visible and empty; only a
        // missing or disabled provider sets it to GONE.
        if (null != menuEntryProvider && menuEntryProvider.isEnabled()) {
            View menuEntryView = menuEntryProvider.createView(this.getContext(), this);
            if (null != menuEntryView) {
                addView(menuEntryView);
            }
        } else {
            setVisibility(GONE);
        }
    }

}
