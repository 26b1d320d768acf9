package app.login.check;

/**
 * A sign-in password: 6 to 16 letters or digits.
 */
public class PasswordChecker {

    public static boolean isValid(String password) {
        return password != null && password.matches("[A-Za-z0-9]{6,16}");
    }
}
