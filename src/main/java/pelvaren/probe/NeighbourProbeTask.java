/*
 * Scans the subnet given by an address and mask through SvpnShared's neighbour scan. Each reported
 * neighbour with a non-empty MAC and IP is stored in the NeighbourStore singleton. Before the
 * "nghb" callback is registered, the store is cleared and any earlier callback and scan are
 * cancelled. A null item ends the wait, which otherwise stops after six seconds. The returned list
 * is whatever the global store holds afterwards, not a list private to this task.
 */
package pelvaren.probe;

import android.text.TextUtils;

import com.elbebex.safecommand.service.SvpnShared;
import com.elbebex.wifiseccheck.item.NeighbourItem;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import scanner.NeighbourStore;
import util.DebugLog;

public class NeighbourProbeTask implements ProbeTask<List<NeighbourItem>> {

    public int ipAddr;

    public int mask;

    public CountDownLatch latch;

    public SvpnShared shared;


    public NeighbourProbeTask(int ipAddr, int mask) {
        latch = new CountDownLatch(1);
        this.ipAddr = ipAddr;
        this.mask = mask;
        shared = SvpnShared.getInstance();
    }


    @Override
    public List<NeighbourItem> call() throws Exception {
        DebugLog.info("--->", "Neighbor A");
        runScan();
        DebugLog.info("--->", "Neighbor B");
        return getNeighbours();
    }

    public void runScan() {
        // Clears leftovers from a previous scan before starting, so only this scan's neighbours
        // are returned.
        NeighbourStore.getInstance().clear();
        DebugLog.debug("--->", "Neighbor start");
        shared.removeCallback("nghb");

        shared.CancellNeighbours();

        shared.addCallback("nghb", new SvpnShared.Callback() {

            @Override
            public void onNeighbourScanned(NeighbourItem item) {
                // A null item is the end marker and releases the wait. Items missing a MAC or an
                // IP are ignored.
                if (item == null) {
                    latch.countDown();
                } else if (item != null && !TextUtils.isEmpty(item.mac) && !TextUtils.isEmpty(item.ip)) {
                    NeighbourStore.getInstance().add(item);
                }
            }
        });

        try {
            shared.JNI_GetNeighbours(ipAddr, mask, new NeighbourItem(null, 0));
            // Blocks for up to six seconds. A timeout is not treated as an error, and the
            // neighbours stored so far are kept.
            latch.await(6, TimeUnit.SECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DebugLog.debug("--->", "Neighbor Cancel Neighbours");
            shared.removeCallback("nghb");
            // Cancels the scan in all cases so it stops reporting once the wait ends.
            shared.CancellNeighbours();
        }
    }

    public final List<NeighbourItem> getNeighbours() {
        return NeighbourStore.getInstance().getNeighbours();
    }

}
