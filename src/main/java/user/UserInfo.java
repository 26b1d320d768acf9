package user;

/**
 * The signed-in user as the account server describes it after a login.
 */
public class UserInfo {
    public String token;
    public String uhid;
    public String registe;
    public String password;
    public String nickName;
    public String icon;
    public String sex;
    public String phone;
}
