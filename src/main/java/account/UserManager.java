package account;

import android.os.Message;

import core.UserAccount;
import messaging.CodedMessageHandler;
import prefs.PrefStore;

/**
 * The signed-in user: the name and picture of the app's account (core.UserAccount) and the user's
 * VIP state, kept with the account in the "user_info" preferences. A change of VIP state is told
 * on the coded-message bus as 198003.
 */
public class UserManager {
    /** The code of the message that tells the bus the user's VIP state changed. */
    public static final int MSG_VIP_CHANGED = 198003;
    private static final String FILE = "user_info";
    private static final String KEY_VIP = "vip";

    public static class User {
        public final String nickname;
        public final String avatarUrl;
        public final boolean isVip;

        public User(String nickname, String avatarUrl, boolean isVip) {
            this.nickname = nickname;
            this.avatarUrl = avatarUrl;
            this.isVip = isVip;
        }
    }

    public static User current() {
        UserAccount account = UserAccount.getInstance();
        return new User(account.getNickName(), account.getAvatarUrl(),
                PrefStore.file(FILE).getBoolean(KEY_VIP, false));
    }

    /** Keeps the user's VIP state; a state unlike the one kept before is told as 198003. */
    public static void setVip(boolean vip) {
        boolean wasVip = current().isVip;
        PrefStore.file(FILE).edit().putBoolean(KEY_VIP, vip).apply();
        if (wasVip != vip) {
            Message msg = Message.obtain();
            msg.what = MSG_VIP_CHANGED;
            CodedMessageHandler.dispatch(msg);
        }
    }
}
