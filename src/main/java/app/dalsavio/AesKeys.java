/*
 * Static helpers that turn a password and salt into ZIP AES key material, split it into an AES
 * key, a MAC key and a two-byte password verifier, and write little-endian counter blocks.
 */
package app.dalsavio;

import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.enums.AesKeyStrength;

import crypto.engine.AesCipher;
import crypto.kdf.HmacPrf;
import crypto.kdf.Pbkdf2;
import crypto.kdf.PbkdfParams;

public class AesKeys {

	public static byte[] deriveKey(byte[] salt, char[] password, AesKeyStrength keyStrength) throws ZipException {
		// PBKDF2 with HmacSHA1 runs 1000 iterations over the password taken as ISO-8859-1; its
		// output holds the key, MAC key and verifier back to back, e.g. with key and MAC lengths
		// of 32 each it is 66 bytes: key 0–31, MAC key 32–63, verifier 64–65.
		PbkdfParams params = new PbkdfParams("HmacSHA1", "ISO-8859-1", salt, 1000);
		Pbkdf2 kdf = new Pbkdf2(params);

		int keySize = keyStrength.getKeyLength();
		int macSize = keyStrength.getMacLength();
		int passwordVerifierSize = 2;
		int derivedKeyLen = keySize + macSize + passwordVerifierSize;

		byte[] derivedKey = kdf.generateKey(password, derivedKeyLen);

		// A null or short result is rejected, so the later array copies can rely on the full
		// length.
		if (derivedKey != null && derivedKey.length == derivedKeyLen) {
			return derivedKey;
		} else {
			String errorMsg = String.format("Derived Key invalid for Key Length [%d] MAC Length [%d]", keySize, macSize);
			throw new ZipException(errorMsg);
		}
	}

	public static byte[] extractPasswordVerifier(byte[] derivedKey, AesKeyStrength keyStrength) {
		byte[] passwordVerifier = new byte[2];

		System.arraycopy(derivedKey, keyStrength.getKeyLength() + keyStrength.getMacLength(), passwordVerifier, 0,
				2);

		return passwordVerifier;
	}

	public static AesCipher createCipherEngine(byte[] derivedKey, AesKeyStrength keyStrength) throws ZipException {
		int aesKeySize = keyStrength.getKeyLength();

		byte[] aesKey = new byte[aesKeySize];
		System.arraycopy(derivedKey, 0, aesKey, 0, aesKeySize);

		return new AesCipher(aesKey);
	}

	public static HmacPrf createMacEngine(byte[] derivedKey, AesKeyStrength keyStrength) {
		int aesKeySize = keyStrength.getKeyLength();
		int macKeySize = keyStrength.getMacLength();

		byte[] macKey = new byte[macKeySize];
		System.arraycopy(derivedKey, aesKeySize, macKey, 0, macKeySize);

		HmacPrf m = new HmacPrf("HmacSHA1");
		m.init(macKey);

		return m;
	}

	public static void writeCounterBlock(byte[] block, int counter) {
		// The counter goes in little-endian order into bytes 0–3, e.g. 258 (0x102) gives 0x02,
		// 0x01, 0, 0; the rest is zeroed on each call because the block is reused.
		block[0] = (byte) (counter);
		block[1] = (byte) (counter >> 8);
		block[2] = (byte) (counter >> 16);
		block[3] = (byte) (counter >> 24);
		for (int j = 4; j <= 15; ++j) {
			block[j] = 0;
		}
	}
}
