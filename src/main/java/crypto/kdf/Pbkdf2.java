/*
 * Derives key bytes from a password in the PBKDF2 pattern. generateKey turns the characters into
 * bytes, keys the PRF with them through setKey, then deriveKey builds the output from numbered
 * blocks. Salt, iteration count and algorithm come from the PbkdfParams. A PRF passed to the
 * constructor is used as given; otherwise setKey creates an HmacPrf on first use. setKey must run
 * before deriveKey, because computeBlock relies on the PRF already holding the password.
 */
package crypto.kdf;

import codec.CharCodec;

public class Pbkdf2 {
    public PbkdfParams config;
    public Prf prf;

    public Pbkdf2(PbkdfParams config) {
        this(config, null);
    }

    public Pbkdf2(PbkdfParams config, Prf prf) {
        this.config = config;
        this.prf = prf;
    }

    public byte[] generateKey(char[] password, int keySize) {
        if (password == null) {
            throw new NullPointerException();
        }

        byte[] pw = CharCodec.toBytes(password);

        setKey(pw);

        if (keySize == 0) {
            // Default is to leave the number requested of bytes up
            keySize = prf.getMacLength2();        // to the underlying implementation.
        }

        return deriveKey(prf, config.getSalt(), config.getIterationCount(), keySize);
    }


    public final void setKey(byte[] pw) {
        if (prf == null) {
            prf = new HmacPrf(config.getAlgorithm());
        }

        prf.init(pw);
    }

    public final int ceilDiv(int x, int y) {
        return (x / y) + ((x % y > 0) ? 1 : 0);
    }

    public final byte[] deriveKey(Prf mac, byte[] salt, int count, int outputLength) {
        if (salt == null) {
            salt = new byte[0];
        }

        int bs = mac.getMacLength2();
        // Example: 20 bytes from a 32-byte MAC gives iter 1 and padLen 20, so the single block is
        // truncated. 64 bytes gives iter 2 and padLen 32, so the full buffer is returned.
        int iter = ceilDiv(outputLength, bs);
        int extraBytes = (iter - 1) * bs;
        int padLen = outputLength - extraBytes;

        byte[] output = new byte[iter * bs];

        int offset = 0;

        for (int i = 1; i <= iter; ++i) {
            computeBlock(output, offset, mac, salt, count, i);

            offset += bs;
        }

        if (padLen < bs) {
            byte[] truncated = new byte[outputLength];

            System.arraycopy(output, 0, truncated, 0, outputLength);

            return truncated;
        }

        return output;
    }

    public final void xorInto(byte[] a1, byte[] a2) {
        for (int i = 0; i < a1.length; i++) {
            a1[i] ^= a2[i];
        }
    }

    public final void computeBlock(byte[] dst, int dstOff, Prf mac, byte[] S, int c, int i) {
        byte[] prev;
        byte[] currT;

        int bs = mac.getMacLength2();
        // Starts at zero so that XORing every Ui into it leaves the block value.
        byte[] iVal = new byte[bs];

        // U0 = S || INT (i)
        prev = new byte[S.length + 4];
        System.arraycopy(S, 0, prev, 0, S.length);
        writeInt(prev, S.length, i);
        currT = prev;

        // Ui = PRF(P || Ui-1) for each of the c iterations,
        // each xored into the block value.
        for (int j = 0; j < c; j++) {
            currT = mac.doFinal(currT);
            xorInto(iVal, currT);
        }

        System.arraycopy(iVal, 0, dst, dstOff, bs);
    }

    /**
     * Stores the value big-endian, most significant byte first; for example, 258 becomes 0, 0, 1,
     * 2.
     */
    public void writeInt(byte[] dst, int offset, int count) {
        dst[offset] = (byte) (count / 16777216);
        dst[offset + 1] = (byte) (count / 65536);
        dst[offset + 2] = (byte) (count / 256);
        dst[offset + 3] = (byte) count;
    }
}
