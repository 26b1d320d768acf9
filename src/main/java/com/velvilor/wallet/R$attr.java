/*
 * Binds attribute names to integer ids as static final int constants with literal values. Java
 * copies such values into every class that reads them, so a changed number reaches a caller only
 * when that caller is recompiled. Nothing is computed or stored at run time.
 */
package com.velvilor.wallet;

public final class R$attr {

    /**
     * Values grow with the names sorted by character code: the four unprefixed names come first
     * and every wifipay_ name follows.
     */
    public static final int hasStickyHeaders = 2130969092;
    public static final int isDrawingListUnderStickyHeader = 2130969136;
    public static final int isLoop = 2130969138;
    public static final int maxHeight = 2130969387;
    /**
     * From here to the end the ids are consecutive, one apart per name.
     */
    public static final int wifipay_barContent = 2130969778;
    public static final int wifipay_barContent_gravity = 2130969779;
    public static final int wifipay_barTitle = 2130969780;
    public static final int wifipay_barTitle_gravity = 2130969781;
    public static final int wifipay_border_color = 2130969782;
    public static final int wifipay_border_overlay = 2130969783;
    public static final int wifipay_border_width = 2130969784;
    /**
     * wifipay_contentColor and wifipay_content_color are two names with two ids, as are
     * wifipay_titleColor and wifipay_title_color below. The capital C sorts before the underscore.
     */
    public static final int wifipay_contentColor = 2130969785;
    public static final int wifipay_content_color = 2130969786;
    public static final int wifipay_content_margin_left = 2130969787;
    public static final int wifipay_corners = 2130969788;
    public static final int wifipay_hidePassword = 2130969789;
    public static final int wifipay_horizontalSpacing = 2130969790;
    public static final int wifipay_line = 2130969791;
    public static final int wifipay_mode = 2130969792;
    public static final int wifipay_passwordBackground = 2130969793;
    public static final int wifipay_passwordLength = 2130969794;
    public static final int wifipay_passwordMask = 2130969795;
    public static final int wifipay_pivBorderColor = 2130969796;
    public static final int wifipay_pivBorderRadius = 2130969797;
    public static final int wifipay_pivBorderWidth = 2130969798;
    public static final int wifipay_pivInputColor = 2130969799;
    public static final int wifipay_pivInputLength = 2130969800;
    public static final int wifipay_pivInputRadius = 2130969801;
    public static final int wifipay_pivInputWidth = 2130969802;
    public static final int wifipay_show_line = 2130969803;
    public static final int wifipay_spacingColor = 2130969804;
    public static final int wifipay_stickyListHeadersListViewStyle = 2130969805;
    public static final int wifipay_text = 2130969806;
    public static final int wifipay_textCursorDrawable = 2130969807;
    public static final int wifipay_textSpacing = 2130969808;
    public static final int wifipay_titleColor = 2130969809;
    public static final int wifipay_title_color = 2130969810;

    /**
     * Private so no instance can exist; every member is static.
     */
    private R$attr() {
    }
}
