package account;

/**
 * The signed-in user's id as the file databases key their rows by: empty when nobody is signed in.
 * core.UserAccount keeps it current.
 */
public class UserAccount {
    public static volatile String currentUser = storedUser();

    private static String storedUser() {
        try {
            return core.UserAccount.getInstance().getUserId();
        } catch (Exception e) {
            return "";
        }
    }
}
