/*
 * Supplies the default jump link, passed through PackageIconLoader.decode, that notification
 * clicks fall back to when no config value is set.
 */
package pelvanor;

import app.util.PackageIconLoader;

public interface JumpLinks {
    String cleanJumpUrl = PackageIconLoader.decode("${WK_SCHEME_C}://${WK_MAIN_CLASS}?jump_tab=Clean&openstyle=667&jump_uri=https%3A%2F%2Fh5.caiyunapp.com%2Fh5%3Fsource%3Dcleaner%26adcode%3D__LOCATION_AD_CODE__");
}
