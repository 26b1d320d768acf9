package app.core;

import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The packages installed on the phone, as the package manager lists them (an empty list when it
 * cannot).
 */
public class PackageUtils {

    public static List<PackageInfo> getInstalledPackages(int flags) {
        try {
            return AppContextHolder.getAppContext().getPackageManager().getInstalledPackages(flags);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
}
