package user;

/**
 * The user that records belong to while nobody is logged in; the database columns default to it.
 */
public class UserConfig {

    public static final String DEFAULT_USER = "admin";
}
