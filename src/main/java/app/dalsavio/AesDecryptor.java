/*
 * Decrypts AES-encrypted ZIP entry data in counter mode and feeds the ciphertext to an HMAC for
 * later authentication. The constructor checks the password through initCipher, which derives keys
 * with AesKeys and builds the cipher and MAC. After that, decrypt is called on successive chunks,
 * and getAuthCode is read once all data has passed through.
 */
package app.dalsavio;

import java.util.Arrays;

import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.enums.AesKeyStrength;

import crypto.engine.AesCipher;
import crypto.kdf.HmacPrf;
import zip.model.AesExtraRecord;

public class AesDecryptor implements Decryptor {
	public AesCipher cipher;
	public HmacPrf mac;
	public byte[] counterBlock;
	/**
	 * The counter starts at 1 and goes up by one for every block, full or partial, so any chunk
	 * but the last must be a multiple of 16 bytes to keep the keystream aligned.
	 */
	public int counter;
	public byte[] keyStream;

	public AesDecryptor(AesExtraRecord aesExtraDataRecord, char[] password, byte[] salt, byte[] passwordVerifier) throws ZipException {
		counter = 1;
		counterBlock = new byte[16];
		keyStream = new byte[16];
		initCipher(salt, passwordVerifier, password, aesExtraDataRecord);
	}

	@Override
	public int decrypt(byte[] buff, int start, int len) throws ZipException {
		int j;
		int k;
		for (j = start; j < start + len; j += 16) {
			k = 16;
			// The MAC is updated before the XOR, so it sees ciphertext; a short final block, e.g.
			// 5 bytes left when start is 0 and len is 37, is handled with k = 5.
			if (j + 16 <= start + len) {
				mac.update(buff, j, k);
			} else {
				k = start + len - j;
				mac.update(buff, j, k);
			}

			AesKeys.writeCounterBlock(counterBlock, counter);
			cipher.processBlock(counterBlock, keyStream);

			for (int l = 0; l < k; ++l) {
				buff[j + l] = (byte) (buff[j + l] ^ keyStream[l]);
			}

			++counter;
		}

		return len;
	}

	public byte[] getAuthCode() {
		// Returns the MAC result over every ciphertext byte passed to decrypt, so call it after
		// the last chunk.
		return mac.finish();
	}

	/**
	 * 检查密码，如若没有问题，则将解密参数配置好
	 */
	public final void initCipher(byte[] salt, byte[] passwordVerifier, char[] passwd, AesExtraRecord aesRecord) throws ZipException {
		if (passwd == null || passwd.length <= 0) {
			throw new ZipException("empty or null password provided for AES decryption");
		}

		AesKeyStrength keyStrength = aesRecord.getKeyStrength();
		byte[] derivedKey = AesKeys.deriveKey(salt, passwd, keyStrength);
		byte[] derivedPasswordVerifier = AesKeys.extractPasswordVerifier(derivedKey, keyStrength);

		// A null verifier makes Arrays.equals return false, which is reported as a wrong password.
		if (!Arrays.equals(passwordVerifier, derivedPasswordVerifier)) {
			throw new ZipException("Wrong Password", ZipException.Type.WRONG_PASSWORD);
		} else {
			cipher = AesKeys.createCipherEngine(derivedKey, keyStrength);
			mac = AesKeys.createMacEngine(derivedKey, keyStrength);
		}
	}

}
