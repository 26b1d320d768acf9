/*
 * Lists int identifiers for XML resources as compile-time constants in a class that cannot be
 * instantiated. Values rise with name order, from 2132017152 to 2132017168.
 */
package com.elbebex.tools.thermal;

public final class R$xml {
    public static final int accessibilityservice = 2132017152;
    public static final int appara_file_paths = 2132017153;
    public static final int araapp_framework_empty = 2132017154;
    public static final int bd_file_paths = 2132017156;
    public static final int file_paths = 2132017157;
    public static final int framework_empty = 2132017162;
    public static final int gdt_file_path = 2132017163;
    public static final int ksad_file_paths = 2132017166;
    public static final int oneid_keep = 2132017167;
    public static final int perms_accessibility = 2132017168;

    private R$xml() {
    }
}
