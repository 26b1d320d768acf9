/*
 * Turns network failure data into numeric codes and text tags for reporting. mapErrorCode uses a
 * non-zero result code first. Otherwise it classifies the exception type and, for each type,
 * splits on whether the device currently reports connectivity. Anything unclassified, including a
 * null result or a null exception, yields 30105.
 */
package app.report;

import android.text.TextUtils;

import com.bririnor.splash.NetworkMonitor;

import app.net.NetResult;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import app.common.AppContextHolder;

public class NetworkErrorMapper {
    public static String toErrorTag(String extraCode) {
        // Null or empty gives "30203"; otherwise the code gets a prefix, e.g. "12" becomes "p_12".
        return TextUtils.isEmpty(extraCode) ? Integer.toString(30203) : "p_" + extraCode;
    }

    public static int mapErrorCode(NetResult ed) {
        if (ed == null) {
            return 30105;
        }

        if (ed.code != 0) {
            // A non-zero code is offset into the 30000 range, e.g. code 5 gives 30005, and the
            // exception is not looked at.
            return 30000 + ed.code;
        } else if (ed.exception instanceof SocketTimeoutException) {
            if (NetworkMonitor.getInstance(AppContextHolder.getContext()).isConnected()) {
                return 30101;
            } else {
                return 30107;
            }
        } else if (ed.exception instanceof SocketException) {
            if (NetworkMonitor.getInstance(AppContextHolder.getContext()).isConnected()) {
                return 30102;
            } else {
                return 30107;
            }
        } else if (ed.exception instanceof UnknownHostException) {
            if (NetworkMonitor.getInstance(AppContextHolder.getContext()).isConnected()) {
                return 30103;
            } else {
                return 30106;
            }
        } else if (ed.exception instanceof SSLException) {
            if (NetworkMonitor.getInstance(AppContextHolder.getContext()).isConnected()) {
                return 30104;
            } else {
                return 30107;
            }
        } else {
            return 30105;
        }
    }
}
