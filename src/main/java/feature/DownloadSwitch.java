package feature;

/**
 * Whether the new download manager is in use: the "new_download" switch of the remote config's
 * feature switches (on unless set to 0).
 */
public class DownloadSwitch {

    public static boolean isOpen() {
        return FeatureSwitch.isOn("new_download");
    }
}
