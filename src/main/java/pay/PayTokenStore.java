package pay;

/**
 * The pay token of the signed-in user: the account's login token (core.UserAccount); empty when
 * nobody is signed in.
 */
public class PayTokenStore {

    public static String getToken() {
        return core.UserAccount.getInstance().getToken();
    }
}
