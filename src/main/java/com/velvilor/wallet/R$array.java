/*
 * Binds array resource names to integer ids, which Resources methods such as getStringArray turn
 * into the arrays themselves.
 */
package com.velvilor.wallet;

public final class R$array {

    public static final int detect_result = 2130903049;
    public static final int detect_type = 2130903050;
    public static final int wifipay_bill_details_type = 2130903082;
    public static final int wifipay_personal_profession_details = 2130903083;
    public static final int wifipay_white_list = 2130903084;

    private R$array() {
    }
}
