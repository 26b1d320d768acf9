/*
 * Wraps a JCA Mac as a pseudorandom function: the constructor looks up the algorithm, init keys
 * it, and either doFinal or update followed by finish produces a tag. The same algorithm name is
 * used for the Mac lookup and for the key spec. Checked JCA exceptions are rethrown as
 * RuntimeException.
 */
package crypto.kdf;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacPrf implements Prf {
    public Mac hMac;
    public int macLength;
    public String algorithm;

    public HmacPrf(String cMacAlgorithm) {
        this.algorithm = cMacAlgorithm;
        try {
            hMac = Mac.getInstance(cMacAlgorithm);
            macLength = hMac.getMacLength();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public int getMacLength2() {
        return macLength;
    }

    @Override
    public void init(byte[] key) {
        try {
            hMac.init(new SecretKeySpec(key, algorithm));
        } catch (InvalidKeyException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public byte[] doFinal(byte[] prefix) {
        // Mac.doFinal resets the Mac to its keyed state, so repeated calls reuse the key without
        // calling init again.
        return hMac.doFinal(prefix);
    }

    public byte[] finish() {
        return hMac.doFinal();
    }

    public void update(byte[] bs, int offset, int len) {
        try {
            hMac.update(bs, offset, len);
        } catch (IllegalStateException e) {
            throw new RuntimeException(e);
        }
    }
}
