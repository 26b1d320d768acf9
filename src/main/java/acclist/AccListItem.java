package acclist;

import accelerator.model.MultiItemEntity;

/**
 * A row of the game booster's home list: a game (type 1) or the add row (type 2). It knows its
 * app's package and whether that app is being accelerated.
 */
public abstract class AccListItem implements MultiItemEntity {
    private boolean accStatus;

    public String getAppPackageName() {
        return null;
    }

    public boolean getAccStatus() {
        return accStatus;
    }

    public void setAccStatus(boolean accStatus) {
        this.accStatus = accStatus;
    }

    /** Rows keep no record of their exposure: each time one comes into view it is reported. */
    public boolean hasReport() {
        return false;
    }
}
