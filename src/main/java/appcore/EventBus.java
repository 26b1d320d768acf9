package appcore;

import messaging.CodedMessageHandler;

/**
 * The host's event calls under the name appcore.EventBus; each one is a coded message on the
 * bus (messaging.CodedMessageHandler).
 */
public class EventBus {
    /** A download record changed; obj is the record, or null when only a refresh is asked for. */
    public static final int MSG_DOWNLOAD_CHANGED = 128310;
    /** An install record changed; obj is the record, or null when only a refresh is asked for. */
    public static final int MSG_INSTALL_CHANGED = 128311;

    public static void post(int what) {
        CodedMessageHandler.dispatch(what, null);
    }

    public static void notifyDownload(Object record) {
        CodedMessageHandler.dispatch(MSG_DOWNLOAD_CHANGED, record);
    }

    public static void notifyInstall(Object record) {
        CodedMessageHandler.dispatch(MSG_INSTALL_CHANGED, record);
    }
}
