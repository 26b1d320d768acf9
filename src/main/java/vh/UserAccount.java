package vh;

/**
 * The signed-in user as the ad configs read it; held by core.UserAccount.
 */
public class UserAccount {

    public String getUid() {
        return core.UserAccount.getInstance().getUid();
    }
}
