package com.elbebex.individuation.pb;

/**
 * The pop-up protocol's PopSite enum: where on the screen a pop-up is shown.
 */
public final class PopSiteOuterClass {

    private PopSiteOuterClass() {
    }

    public enum PopSite {
        top, mid, bottom
    }
}
