/*
 * Holds integer IDs for XML resources with type byte 0x14, spanning entries 0x00 to 0x10 with gaps
 * at 0x03, 0x06 to 0x09, and 0x0c to 0x0d.
 */
package com.elbebex.wifitools.signaldetector;

public final class R$xml {
    public static final int accessibilityservice = 0x7f140000;
    public static final int appara_file_paths = 0x7f140001;
    public static final int araapp_framework_empty = 0x7f140002;
    public static final int bd_file_paths = 0x7f140004;
    public static final int file_paths = 0x7f140005;
    public static final int framework_empty = 0x7f14000a;
    public static final int gdt_file_path = 0x7f14000b;
    public static final int ksad_file_paths = 0x7f14000e;
    public static final int oneid_keep = 0x7f14000f;
    public static final int perms_accessibility = 0x7f140010;

    private R$xml() {
    }
}
