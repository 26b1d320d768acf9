/*
 * Binds each animation resource name to an integer id, held as public static final int constants.
 * Android calls such as AnimationUtils.loadAnimation or overridePendingTransition take these ids
 * in place of the animation itself.
 */
package com.velvilor.wallet;

public final class R$anim {

    public static final int liveness_leftout = 2130772131;
    public static final int liveness_rightin = 2130772132;
    /**
     * From here to the end, the ids rise by exactly one per name, in the order the names sort. The
     * two liveness entries above stand apart from this run.
     */
    public static final int wifipay_activity_close_enter = 2130772187;
    public static final int wifipay_activity_close_exit = 2130772188;
    public static final int wifipay_activity_in_left = 2130772189;
    public static final int wifipay_activity_in_right = 2130772190;
    public static final int wifipay_activity_open_enter = 2130772191;
    public static final int wifipay_activity_open_exit = 2130772192;
    public static final int wifipay_activity_out_left = 2130772193;
    public static final int wifipay_activity_out_right = 2130772194;
    public static final int wifipay_alertview_bgin = 2130772195;
    public static final int wifipay_alertview_bgout = 2130772196;
    public static final int wifipay_anim_down = 2130772197;
    public static final int wifipay_anim_pw_push_bottom_in = 2130772198;
    public static final int wifipay_anim_pw_push_bottom_out = 2130772199;
    public static final int wifipay_anim_up = 2130772200;
    public static final int wifipay_fade_in_center = 2130772201;
    public static final int wifipay_fade_out_center = 2130772202;
    public static final int wifipay_push_bottom_in = 2130772203;
    public static final int wifipay_push_bottom_out = 2130772204;
    public static final int wifipay_shake = 2130772205;
    public static final int wifipay_slide_in_bottom = 2130772206;
    public static final int wifipay_slide_out_bottom = 2130772207;

    /**
     * Private and empty so the class cannot be instantiated; its constants are reached only
     * through the class name.
     */
    private R$anim() {
    }
}
