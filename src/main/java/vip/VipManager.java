package vip;

import account.UserManager;

/**
 * Whether the user is VIP; held by account.UserManager.
 */
public class VipManager {
    private static final VipManager INSTANCE = new VipManager();

    public static VipManager getInstance() {
        return INSTANCE;
    }

    public boolean isVip() {
        return UserManager.current().isVip;
    }
}
