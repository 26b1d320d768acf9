package account;

import android.content.SharedPreferences;
import android.os.Message;

import messaging.CodedMessageHandler;
import prefs.PrefStore;

/**
 * The signed-in user as the app last learned it (nickname, avatar, VIP), kept in the "user_info"
 * preferences. A change of VIP state is told on the coded-message bus as 198003. Sign-in itself
 * (login.LoginManager) goes through the account screen.
 */
public class UserManager {
    /** The code of the message that tells the bus the user's VIP state changed. */
    public static final int MSG_VIP_CHANGED = 198003;
    private static final String FILE = "user_info";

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
        SharedPreferences sp = PrefStore.file(FILE);
        return new User(sp.getString("nickname", ""), sp.getString("avatar", ""),
                sp.getBoolean("vip", false));
    }

    /** Keeps the user's data; a VIP state unlike the one kept before is told as 198003. */
    public static void update(User user) {
        boolean wasVip = current().isVip;
        PrefStore.file(FILE).edit()
                .putString("nickname", user.nickname)
                .putString("avatar", user.avatarUrl)
                .putBoolean("vip", user.isVip)
                .apply();
        if (wasVip != user.isVip) {
            Message msg = Message.obtain();
            msg.what = MSG_VIP_CHANGED;
            CodedMessageHandler.dispatch(msg);
        }
    }
}
