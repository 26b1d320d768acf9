/*
 * Decrypts data protected by traditional ZIP encryption. The constructor seeds the key state from
 * the password and runs it through the 12-byte encryption header, rejecting a wrong password.
 * decrypt then continues from that state byte by byte, so chunks must be passed in file order.
 */
package app.dalsavio;

import net.lingala.zip4j.exception.ZipException;

import crypto.engine.ZipCryptoKeys;

public class StandardDecryptor implements Decryptor {
	public ZipCryptoKeys cipherKeys = new ZipCryptoKeys();

	public StandardDecryptor(char[] password, long crc32, long lastModSec, byte[] encrHeader) throws ZipException {
		initAndVerify(encrHeader, password, lastModSec, crc32);
	}

	@Override
	public int decrypt(byte[] data, int start, int len) throws ZipException {
		if (start < 0 || len < 0) {
			throw new ZipException("one of the input parameters were null in standard decrypt data");
		}

		for (int i = start; i < start + len; ++i) {
			int k = cipherKeys.decryptByte();
			k &= 0xFF;
			data[i] = (byte) (k ^ (data[i] & 0xFF));
			// The keys are updated with the plaintext byte, so each output depends on all earlier
			// ones.
			cipherKeys.updateKeys(data[i]);
		}
		return len;
	}

	/**
	 * 检查密码，并用12个byte的加密头更新密钥，用于后续的解密。
	 */
	public final void initAndVerify(byte[] encrHeader, char[] password, long lastModSec, long crc32) throws ZipException {
		if (password == null || password.length <= 0) {
			throw new ZipException("Wrong password!", ZipException.Type.WRONG_PASSWORD);
		}

		cipherKeys.initKeys(password);

		byte check = 0;
		int len = 12;  //zip 解密头部的长度
		byte b;
		int r = 0;

		//根据应有的加密和已有的加密进行比较，判断是否为真实密码
		b = encrHeader[r++];
		// Each of the 12 header bytes is decrypted and fed back into the keys, so encrHeader must
		// hold at least 12 bytes; only the last decrypted byte is checked, and it passes if it
		// equals the top byte of crc32 or bits 8–15 of lastModSec, e.g. 0x12 for crc32 0x12345678.
		while (len > 0) {
			if (len == 1) {
				//判断最后一个byte解密后，是否与CRC32的高位字节或者时间戳的第二个字节相等
				check = (byte) (cipherKeys.decryptByte() ^ b);
				if (check != (byte) (crc32 >> 24) && check != (byte) (lastModSec >> 8)) {
					throw new ZipException("Wrong password!", ZipException.Type.WRONG_PASSWORD);
				}
			}

			cipherKeys.updateKeys((byte) (cipherKeys.decryptByte() ^ b));

			if (--len == 0) {
				break;
			}
			b = encrHeader[r++];
		}
	}

}
