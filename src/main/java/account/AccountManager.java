package account;

/**
 * The signed-in user; held by UserManager.
 */
public class AccountManager {

    public static UserManager.User getUser() {
        return UserManager.current();
    }
}
