package account;

/**
 * The user that the file databases key their rows by: the signed-in user's id, or the default user
 * (user.UserConfig) while nobody is signed in. core.UserAccount keeps it current.
 */
public class UserAccount {
    public static volatile String currentUser = storedUser();

    private static String storedUser() {
        try {
            String id = core.UserAccount.getInstance().getUserId();
            return id == null || id.isEmpty() ? user.UserConfig.DEFAULT_USER : id;
        } catch (Exception e) {
            return user.UserConfig.DEFAULT_USER;
        }
    }
}
