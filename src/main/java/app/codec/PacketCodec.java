/*
 * Builds and parses a framed, compressed, encrypted packet format. On the write side, pack calls
 * seal, which lays out a key and numbered entries with encode. seal then gzips that plaintext,
 * encrypts it with CryptoUtils and prepends a header holding a zero flag byte and the IV with
 * frame. decode reads a different layout: a 4-byte status, a zip flag byte and a code byte, then
 * ciphertext. That ciphertext is decrypted, gunzipped if flagged, and walked entry by entry.
 * CodecResult codes 0, -1, -2 and -3 tell the caller which stage ended the parse.
 */
package app.codec;

import app.crypto.CodecResult;
import app.crypto.CryptoKeys;
import app.crypto.CryptoUtils;

/**
 * 加密存取编码器
 */
public class PacketCodec {
    /**
     * Layout is a count byte, a 4-byte key length, the key bytes, then for each entry a 4-byte id,
     * a 4-byte body length and the body. Example: a 16-byte key and one 10-byte body give 1 + 4 +
     * 16 + 18 = 39 bytes.
     */
    public static byte[] encode(byte[] fileKey, String[] fileNames, byte[][] buff) {
        // The byte cast wraps once buff holds 127 or more entries, because 128 is stored as -128.
        byte count = (byte) (buff.length + 1);
        int offset = 0;
        int len = 1 + 4 + fileKey.length;
        for (byte[] b : buff) {
            len += (b.length + 4 + 4);
        }

        byte[] result = new byte[len];

        result[offset] = count;
        offset += 1;

        byte[] keyLenArr = toBytes(fileKey.length);
        System.arraycopy(keyLenArr, 0, result, offset, keyLenArr.length);
        offset += keyLenArr.length;

        System.arraycopy(fileKey, 0, result, offset, fileKey.length);
        offset += fileKey.length;

        for (int i = 0; i < fileNames.length; i++) {
            // Each name must be a decimal integer, or parseInt throws NumberFormatException.
            // fileNames and buff are indexed together, so their lengths must match.
            byte[] fileNameArr = toBytes(Integer.parseInt(fileNames[i]));
            System.arraycopy(fileNameArr, 0, result, offset, fileNameArr.length);
            offset += fileNameArr.length;

            byte[] buffLenArr = toBytes(buff[i].length);
            System.arraycopy(buffLenArr, 0, result, offset, buffLenArr.length);
            offset += buffLenArr.length;

            System.arraycopy(buff[i], 0, result, offset, buff[i].length);
            offset += buff[i].length;
        }
        return result;
    }

    /**
     * Big-endian: 258 becomes the bytes 00 00 01 02.
     */
    public static byte[] toBytes(int value) {
        return new byte[]{
                (byte) ((value >> 24) & 0xFF),
                (byte) ((value >> 16) & 0xFF),
                (byte) ((value >> 8) & 0xFF),
                (byte) (value & 0xFF)
        };
    }

    /**
     * Inverse of toBytes, reading the first four bytes. Masking with 0xff stops sign extension, so
     * FF FF FF FF reads back as -1.
     */
    public static int readInt(byte[] bys) {
        return (bys[0] & 0xff) << 24
                | (bys[1] & 0xff) << 16
                | (bys[2] & 0xff) << 8
                | (bys[3] & 0xff);
    }

    //1、数据加密
    public static byte[] pack(String name, byte[] biz) {
        byte[] aes = CryptoKeys.getAesKey();
        byte[] iv = CryptoKeys.getIv();

        // The AES key becomes the key embedded in the plaintext. The IV becomes the key that frame
        // writes into the clear header.
        return seal(iv, aes,
                new String[]{name}, biz);
    }

    public static byte[] compress(byte[] data) {
        try {
            // On any gzip failure the input comes back unchanged, so the output alone does not
            // show whether compression happened.
            data = GzipUtils.gzip(data);
        } catch (Exception ignored) {
        }

        return data;
    }


    public static byte[] seal(byte[] iv,
                              byte[] crypKey,
                              String[] fileNames,
                              byte[]... biz) {

        // A null IV returns null before any work. A null from encryption also returns null.
        if (iv == null) {
            return null;
        }
        byte[] plain = encode(crypKey, fileNames, biz);

        plain = compress(plain);

        plain = CryptoUtils.encrypt(plain);
        if (plain == null) {
            return null;
        }
        return frame(iv, plain);
    }

    /**
     * Header is flag byte 0, a 4-byte IV length and the IV, followed by the sealed payload. For
     * example, a 16-byte IV adds 21 bytes in front.
     */
    public static byte[] frame(byte[] fileKey, byte[] sealed) {
        byte cryp = 0;
        byte[] header = new byte[1 + 4 + fileKey.length];
        int offset = 0;
        header[offset] = cryp;
        offset += 1;

        byte[] keyLenArr = toBytes(fileKey.length);
        System.arraycopy(keyLenArr, 0, header, offset, keyLenArr.length);
        offset += keyLenArr.length;

        System.arraycopy(fileKey, 0, header, offset, fileKey.length);
        offset += fileKey.length;

        byte[] result = new byte[header.length + sealed.length];
        offset = 0;
        System.arraycopy(header, 0, result, offset, header.length);
        offset += header.length;

        System.arraycopy(sealed, 0, result, offset, sealed.length);
        offset += sealed.length;

        return result;
    }

    //2、数据解密
    public static CodecResult decode(byte[] data) {
        // Fewer than 4 bytes cannot hold the leading status int.
        if (data == null || data.length < 4) {
            return null;
        }
        byte[] buff0 = new byte[4];
        System.arraycopy(data, 0, buff0, 0, buff0.length);
        int intv = readInt(buff0);
        // A non-zero leading int returns the remaining bytes unchanged with code -1.
        if (intv != 0) {
            int offset = 0;
            byte[] result = new byte[data.length - 4];
            System.arraycopy(data, 4, result, 0, result.length);
            offset += result.length;
            return new CodecResult(-1, result);
        }
        if (data.length < 6) {
            return null;
        }
        int offset = 0;
        //压缩参数
        byte zip = data[4];

        byte code = data[5];
        byte[] result = new byte[data.length - 6];
        System.arraycopy(data, 6, result, 0, result.length);
        offset += result.length;

        // Code -2 means decryption gave nothing.
        byte[] body = CryptoUtils.decrypt(result);
        if (body == null || body.length == 0) {
            return new CodecResult(-2, null);
        }

        // Only flag value 1 triggers gunzip. gunzip returns null on failure, and that null falls
        // into the -3 check below.
        if(zip == 1){
            body = GzipUtils.gunzip(body);
        }

        if (body == null || body.length == 0) {
            return new CodecResult(-3, null);
        }

        offset = 0;
        // The entry count is a signed byte, so a stored value of 128 or more reads as negative.
        // The loop then does not run and the method returns null.
        byte packetsLen = body[offset];
        offset += 1;
        CodecResult codecResult = null;
        for (int i = 0; i < packetsLen; i++) {
            // Each entry needs 8 header bytes, so a shorter remainder gives -3.
            if (body.length - offset < 8) {
                return new CodecResult(-3, null);
            }
            byte[] packetNameArr = new byte[4];
            System.arraycopy(body, offset, packetNameArr, 0, packetNameArr.length);
            offset += packetNameArr.length;

            byte[] bodyLenArr = new byte[4];
            System.arraycopy(body, offset, bodyLenArr, 0, bodyLenArr.length);
            offset += bodyLenArr.length;

            int bodyLen = readInt(bodyLenArr);
            // Rejects negative or overrunning lengths, so arraycopy never reads past the body.
            if (bodyLen < 0 || bodyLen > body.length - offset) {
                return new CodecResult(-3, null);
            }
            byte[] bizResult = new byte[bodyLen];
            System.arraycopy(body, offset, bizResult, 0, bizResult.length);
            offset += bizResult.length;
            // Each pass replaces codecResult, so only the last entry's payload is returned. With a
            // count of 0 the method returns null.
            codecResult = new CodecResult(0, bizResult);
        }
        return codecResult;
    }


}
