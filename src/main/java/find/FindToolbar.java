package find;

import android.view.View;
import android.view.ViewStub;

import browser.tab.BrowserTab;

/**
 * The find-in-page bar of a browser page: inflates its stub (the findinpage.FindToolbar view) on
 * first use and shows it for the tab.
 */
public class FindToolbar {

    public com.melrara.browser.browser.findinpage.FindToolbar toolbar;

    public void show(ViewStub stub, BrowserTab tab) {
        if (toolbar == null) {
            if (stub == null || stub.getParent() == null) {
                return;
            }
            View view = stub.inflate();
            toolbar = (com.melrara.browser.browser.findinpage.FindToolbar) view;
        }
        toolbar.showForTab(tab);
    }

    public void hide() {
        if (toolbar != null) {
            toolbar.hide();
        }
    }
}
