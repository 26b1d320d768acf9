package app.login.view;

import android.graphics.drawable.Drawable;

/**
 * The password sign-in screen as its presenter drives it.
 */
public interface LoginView {
    void onPasswordEmpty();

    void onPhoneError();

    void showTip(String message, Drawable icon, int color);

    void onLoginSuccess();
}
