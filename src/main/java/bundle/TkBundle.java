/*
 * Holds six public, mutable string fields that describe a bundle and its engine version; nothing
 * here fills or checks them.
 */
package bundle;

public final class TkBundle {
    public String bundleId;
    public String bundleVersion;
    public String bundleVersionCode;
    public String bundleCacheType;
    public String bundleSource;
    public String engineVersion;

    @Override
    public final String toString() {
        // The labels carry an m prefix that the field names lack, and string concatenation prints
        // unset fields as null.
        return "TKBundle{"
                + "mBundleId='" + bundleId + '\''
                + ", mBundleVersion='" + bundleVersion + '\''
                + ", mBundleVersionCode='" + bundleVersionCode + '\''
                + ", mBundleCacheType='" + bundleCacheType + '\''
                + ", mBundleSource='" + bundleSource + '\''
                + ", mEngineVersion='" + engineVersion + '\''
                + '}';
    }
}
