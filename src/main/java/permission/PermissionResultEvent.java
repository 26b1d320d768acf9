package permission;

/**
 * The result of a permission request that the requesting screen did not take itself; it is
 * posted on event.EventBus for other listeners.
 */
public class PermissionResultEvent {
    private final int requestCode;
    private final String[] permissions;
    private final int[] grantResults;

    public PermissionResultEvent(int requestCode, String[] permissions, int[] grantResults) {
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.grantResults = grantResults;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
