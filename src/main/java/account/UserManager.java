package account;

import core.UserAccount;

/**
 * The signed-in user: the name and picture of the app's account (core.UserAccount) and its VIP
 * state (vipcore.VipManager, as the account server last told it).
 */
public class UserManager {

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
                vipcore.VipManager.getInstance().isVip());
    }
}
