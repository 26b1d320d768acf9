package vip;

/**
 * Whether the user is VIP; held by vipcore.VipManager.
 */
public class VipManager {
    private static final VipManager INSTANCE = new VipManager();

    public static VipManager getInstance() {
        return INSTANCE;
    }

    public boolean isVip() {
        return vipcore.VipManager.getInstance().isVip();
    }
}
