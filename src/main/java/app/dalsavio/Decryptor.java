/*
 * Decrypts len bytes of data in place from start and returns the count.
 */
package app.dalsavio;

import net.lingala.zip4j.exception.ZipException;

public interface Decryptor {
	int decrypt(byte[] data, int start, int len) throws ZipException;
}
