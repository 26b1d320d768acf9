package account;

import user.UserConfig;

/**
 * The user that the file manager's records (recent documents, ad-block white list) belong to;
 * the default user while nobody has signed in.
 */
public class UserAccount {

    public static String currentUser = UserConfig.DEFAULT_USER;
}
