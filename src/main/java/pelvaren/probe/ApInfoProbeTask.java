/*
 * Callable probe that passes the given access-point info to ProbeClient.checkApInfo and returns
 * the resulting CheckResult.
 */
package pelvaren.probe;

import com.elbebex.wifiseccheck.protocol.ApInfoFromClient;
import com.elbebex.wifiseccheck.protocol.CheckResult;

import scanner.ProbeClient;

public class ApInfoProbeTask implements ProbeTask<CheckResult> {

    public ApInfoFromClient apInfo;

    public ApInfoProbeTask(ApInfoFromClient apInfo) {
        this.apInfo = apInfo;
    }

    @Override
    public CheckResult call() throws Exception {
        CheckResult result = null;
        // A null apInfo skips the check, so the task returns null instead of throwing.
        if (apInfo != null) {
            result = ProbeClient.checkApInfo(apInfo);
        }

        return result;
    }
}
