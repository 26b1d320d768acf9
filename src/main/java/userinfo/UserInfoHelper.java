package userinfo;

import account.UserManager;

/**
 * The signed-in user's nickname and avatar; held by account.UserManager.
 */
public class UserInfoHelper {

    public static String getNickname() {
        return UserManager.current().nickname;
    }

    public static String getAvatarUrl() {
        return UserManager.current().avatarUrl;
    }
}
