package userinfo;

import core.UserAccount;

/**
 * The signed-in user's nickname and avatar; held by core.UserAccount.
 */
public class UserInfoHelper {

    public static String getNickname() {
        return UserAccount.getInstance().getNickName();
    }

    public static String getAvatarUrl() {
        return UserAccount.getInstance().getAvatarUrl();
    }
}
