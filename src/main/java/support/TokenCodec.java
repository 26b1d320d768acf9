package support;

/**
 * The pay token within a token kept by the pay flow (core.DynamicPrefs.readToken): it is kept as
 * it is, so the token is the pay token.
 */
public class TokenCodec {

    public static String extractPayToken(String token) {
        return token == null ? "" : token.trim();
    }
}
