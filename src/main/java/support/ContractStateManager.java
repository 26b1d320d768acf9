package support;

import prefs.PrefStore;

/**
 * Whether the account server confirmed the user's VIP contract as signed (kept in the "vip"
 * preferences).
 */
public class ContractStateManager {
    private static final String FILE = "vip";
    private static final String KEY_SIGNED = "contract_signed";
    private static final ContractStateManager INSTANCE = new ContractStateManager();

    public static ContractStateManager getInstance() {
        return INSTANCE;
    }

    public void setSigned(boolean signed) {
        PrefStore.putBoolean(FILE, KEY_SIGNED, signed);
    }

    public boolean isSigned() {
        return PrefStore.getBoolean(FILE, KEY_SIGNED, false);
    }
}
