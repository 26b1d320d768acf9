package app.crypto;

/**
 * The AES key and IV of the app's packets. Both were generated at random for this project; the
 * app's server replacement reads the same two values from here, so the two sides share one key.
 */
public class CryptoKeys {
    private static final String AES_KEY = "e8c265bc3afca268802a4a7ad4b767c2";
    private static final String IV = "db452c5ecf6000323772f912aa3cfaef";

    /**
     * 16 bytes (AES-128); a new copy each call.
     */
    public static byte[] getAesKey() {
        return fromHex(AES_KEY);
    }

    /**
     * 16 bytes, one AES block; a new copy each call.
     */
    public static byte[] getIv() {
        return fromHex(IV);
    }

    private static byte[] fromHex(String hex) {
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return out;
    }
}
