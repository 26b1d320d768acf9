package vipcore;

import prefs.PrefStore;

/**
 * The user's VIP state. It is only ever what the account server last answered
 * (VipInfoManager.refresh); nothing else sets it. It is kept in the "vip" preferences.
 */
public class VipManager {
    public static final VipManager instance = new VipManager();

    private static final String FILE = "vip";
    private static final String KEY_STATUS = "vip_status";
    private static final String KEY_LEVEL = "vip_level";
    private static final String KEY_EXPIRE = "vip_expire";

    public static VipManager getInstance() {
        return instance;
    }

    public boolean isVip() {
        return getVipInfo().getStatus() == 1;
    }

    public boolean isSvip() {
        return isVip() && getVipInfo().getLevel() == 2;
    }

    public VipInfo getVipInfo() {
        return new VipInfo(PrefStore.getInt(FILE, KEY_STATUS, 0), PrefStore.getInt(FILE, KEY_LEVEL, 0),
                PrefStore.getString(FILE, KEY_EXPIRE, ""));
    }

    /** Keeps the server's answer; only VipInfoManager calls this. */
    void update(VipInfo info) {
        PrefStore.putInt(FILE, KEY_STATUS, info.getStatus());
        PrefStore.putInt(FILE, KEY_LEVEL, info.getLevel());
        PrefStore.putString(FILE, KEY_EXPIRE, info.getExpireDate());
    }
}
