package app.crypto;

/**
 * What PacketCodec.decode gives: a code (0 decoded, -1 raw payload, -2 decryption gave nothing,
 * -3 malformed or not inflated) and the bytes, null where the code says there are none.
 */
public class CodecResult {
    public final int code;
    public final byte[] data;

    public CodecResult(int code, byte[] data) {
        this.code = code;
        this.data = data;
    }
}
