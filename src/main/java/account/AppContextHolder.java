package account;

/**
 * The client's ids and the public parameters of a request to the app's server, as the benefit
 * requests read them; held by core.AppContextHolder.
 */
public class AppContextHolder {

    public static core.AppContextHolder getAccount() {
        return core.AppContextHolder.getInstance();
    }
}
