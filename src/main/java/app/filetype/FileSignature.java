package app.filetype;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import app.util4.DebugLog;

public class FileSignature {
    /**
     * 文件头的二进制字节码标识
     */
    public static String[][] SIGNATURES = {

            {"FFD8FF", "jpg"},
            {"89504E47", "png"},
            {"47494638", "gif"},
            {"49492A00", "tif"},
            {"424D", "bmp"},

            {"41433130", "dwg"},    //CAD
            {"38425053", "psd"},
            {"7B5C727466", "rtf"},    //富文本
            {"3C3F786D6C", "xml"},
            {"68746D6C3E", "html"},
            {"44656C69766572792D646174653A", "eml"},    //邮件
            {"D0CF11E0", "doc"},
            {"5374616E64617264204A", "mdb"},
            {"252150532D41646F6265", "ps"},
            {"255044462D312E", "pdf"},
            {"504B0304", "zip"},

            {"52617221", "rar"},
            {"57415645", "wav"},
            {"41564920", "avi"},
            {"2E524D46", "rm"},
            {"000001BA", "mpg"},
            {"000001B3", "mpg"},
            {"0000002066", "mp4"},
            {"0000001C66", "mp4"},
            {"6D6F6F76", "mov"},
            {"3026B2758E66CF11", "asf"},
            {"4D546864", "mid"},
            {"1F8B08", "gz"},
            {"46726F", "html"},
    };


    /**
     * 把byte转为字符串
     */
    public static String toHex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        // An empty or null array gives null, not an empty string.
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        for (int i = 0; i < bytes.length; i++) {
            // Masking turns the signed byte into 0..255: (byte) 0xD8 is -40 and becomes 216,
            // printed as "D8".
            int v = bytes[i] & 0xFF;
            String hv = Integer.toHexString(v).toUpperCase();
            // Pads one-digit values, so 0x0A becomes "0A" and each byte always takes two
            // characters.
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * 读取文件头工具
     *
     * @param filePath 文件路径
     * @return 文件头的字面量
     */
    public static String readHeader(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File file = new File(filePath);
        if (!file.exists() || file.isDirectory()) {
            return null;
        }
        String fileTypeStr = null;
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(filePath);
            // Fourteen bytes give a 28-character hex string.
            byte[] b = new byte[14];
            // The byte count read is not checked; positions not filled, as in a file shorter than
            // 14 bytes, stay zero and show as "00".
            inputStream.read(b, 0, b.length);
            fileTypeStr = toHex(b);
        } catch (Exception e) {
            // On any read failure the error is logged and null is returned.
            DebugLog.error(e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    DebugLog.error(e);
                }
            }
        }
        return fileTypeStr;
    }

    public static String getMimeType(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        String type = readHeader(file.getAbsolutePath());
        DebugLog.debug("type " + type);
        String result = null;
        // 000000 说明文件头信息丢失了 此种文件按文件名判断
        if (!TextUtils.isEmpty(type) && !TextUtils.equals("000000", type)) {
            // With no matching signature the extension is null, MimeTypeManager.getMimeType
            // returns null for it, and the file-name step below runs.
            String extension = findExtensionBySignature(type);
            result = MimeTypeManager.getInstance().getMimeType(extension);
            DebugLog.debug("Get mime from header " + result);
        }
        if (TextUtils.isEmpty(result)) {
            // Passing a null MIME makes resolveMimeType work from the extension in the absolute
            // path.
            result = MimeTypeManager.getInstance().resolveMimeType(null, file.getAbsolutePath());
            DebugLog.debug("Get mime from fileName " + result);
        }
        if (TextUtils.isEmpty(result)) {
            DebugLog.debug("Use default");
            result = "*/*";
        }
        return result;
    }

    public static String findExtensionBySignature(String type) {
        if (TextUtils.isEmpty(type)) {
            return null;
        }
        for (int i = 0; i < SIGNATURES.length; i++) {
            // contains matches at any offset of the hex string, not only at its start, and the
            // first entry that matches wins, so the order of SIGNATURES decides between several
            // patterns that occur.
            if (type.contains(SIGNATURES[i][0])) {
                DebugLog.debug("extension " + SIGNATURES[i][1]);
                return SIGNATURES[i][1];
            }
        }
        return null;
    }
}
