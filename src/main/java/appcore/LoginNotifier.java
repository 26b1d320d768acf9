package appcore;

import messaging.CodedMessageHandler;

/**
 * Tells the app that a user signed in: the coded message 128202 with the sign-in's source.
 */
public class LoginNotifier {
    public static final int MSG_LOGIN_SUCCESS = 128202;

    public static void onLoginSuccess(String fromSource) {
        CodedMessageHandler.dispatch(MSG_LOGIN_SUCCESS, fromSource);
    }
}
