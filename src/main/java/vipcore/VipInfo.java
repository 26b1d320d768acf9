package vipcore;

/**
 * The user's VIP as the account server answered it: status 1 active, 2 expired, 0 never; level 1
 * VIP, 2 SVIP; the expiry date (yyyy-MM-dd).
 */
public class VipInfo {
    private final int status;
    private final int level;
    private final String expireDate;

    public VipInfo(int status, int level, String expireDate) {
        this.status = status;
        this.level = level;
        this.expireDate = expireDate == null ? "" : expireDate;
    }

    public int getStatus() {
        return status;
    }

    public int getLevel() {
        return level;
    }

    public String getExpireDate() {
        return expireDate;
    }
}
